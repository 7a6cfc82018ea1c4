/*
 * Performs the same download as AhbkDataDownloading but returns the whole top-level JSON object
 * instead of its "data" array, and is visible only inside this package. The lifecycle overrides
 * just call super, so the result reaches a caller only through get().
 */
package com.galmenex.isminesmasi.libs;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

class AhbkDataDownloadingJsonObject extends AsyncTask<String, Integer, JSONObject> {

    public AhbkDataDownloadingJsonObject() {
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(JSONObject data) {
        super.onPostExecute(data);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject jsonObject = null;
        try {
            URL url = new URL(params[0]);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
            StringBuilder stringBuilder = new StringBuilder();
            String line = null;
            // Lines are joined without their breaks, which JSON parsing ignores as whitespace.
            while ((line = bufferedReader.readLine()) != null)
            {
                stringBuilder.append(line);
            }
            // A body that is not a single JSON object throws JSONException and leaves jsonObject
            // null as the return value; an IOException anywhere above does the same.
            jsonObject = new JSONObject(String.valueOf(stringBuilder));
            urlConnection.disconnect();
        }
        catch (IOException | JSONException e)
        {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
