/*
 * Fetches a URL on the AsyncTask background thread, reads the whole body as text, and returns the
 * array under its top-level "data" key. The hooks that run on the main thread are empty, so
 * callers get the result through get(). Any IO or JSON failure is printed and yields null.
 */
package com.galmenex.isminesmasi.libs;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AhbkDataDownloading extends AsyncTask<String, Integer, JSONArray> {

    JSONParser parser;
    ProgressBar progressBar;
    TextView textView;
    int lengthOfFile;

    public AhbkDataDownloading() {
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected JSONArray doInBackground(String... params) {
        JSONArray jsonArray= null;
        try {
            URL url = new URL(params[0]);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // getContentLength returns -1 when the server sends no length; the value is only
            // logged.
            lengthOfFile = urlConnection.getContentLength();
            String sonuc = String.valueOf(lengthOfFile);
            Log.e("Sonuc", sonuc);
            BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
            StringBuilder stringBuilder = new StringBuilder();
            String line = null;
            // readLine drops line breaks, so the lines are joined without them; JSON treats breaks
            // as whitespace, so parsing is unaffected.
            while ((line = bufferedReader.readLine()) != null)
            {
                stringBuilder.append(line);
            }
            JSONObject jsonObject = new JSONObject(String.valueOf(stringBuilder));
            // Throws JSONException, so the method returns null, if the body has no "data" array.
            jsonArray = jsonObject.getJSONArray("data");
            urlConnection.disconnect();
        }
        catch (IOException | JSONException e)
        {
            e.printStackTrace();
        }
        return jsonArray;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {

    }

    @Override
    protected void onPostExecute(JSONArray data) {

    }
}
