/*
 * Loads bundled JSON assets into the database. Each loader reads a whole asset file as text, takes
 * the array under the root key "data", maps each element to a model with fixed defaults for the
 * user-state fields, and inserts it one row at a time through the matching helper. Nothing checks
 * for existing rows, so running a loader twice stores every entry twice.
 */
package com.galmenex.isminesmasi.databases;

import android.content.Context;
import android.content.res.AssetManager;

import com.galmenex.isminesmasi.models.EsmaulHusnaModel;
import com.galmenex.isminesmasi.models.isimlerModel;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AhbkJsonVeriDoldur {


    Context context;
    /**
     * Holds the array parsed by the most recent loader call; both loaders overwrite it.
     */
    JSONArray jsonArray;
    private boolean Check = false;

    public AhbkJsonVeriDoldur(Context ac) {
        context = ac;
    }

    public void IsimlerDoldur() {
        try {

            // A missing asset raises IOException, and malformed text or a missing key raises
            // JSONException. Either one ends the whole loop, keeps the rows inserted so far, and
            // only prints the trace.
            String jsonText = AssetJSONFile("isimler.json", context);
            JSONObject jsonRootObject = new JSONObject(jsonText);
            jsonArray = jsonRootObject.getJSONArray("data");
            isimlerHelper isimlerHelper = new isimlerHelper(context);
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                isimlerModel isim = new isimlerModel();
                isim.setIsim(jsonObject.getString("isim"));
                isim.setEbceddegeri(jsonObject.getInt("ebceddegeri"));
                isim.setDurum(jsonObject.getInt("durum"));
                // Favori always starts at 0 here, whatever the file holds, while durum is taken
                // from the file.
                isim.setFavori(0);
                isim.setDil(jsonObject.getString("dil"));
                isimlerHelper.AddIsim(isim);

                try {
                    // The pause blocks the calling thread for 10 ms per row, so a 300-entry file
                    // waits at least 3 seconds on top of the inserts.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void EsmalarDoldur() {
        try {

            String jsonText = AssetJSONFile("esmalar.json", context);
            JSONObject jsonRootObject = new JSONObject(jsonText);
            jsonArray = jsonRootObject.getJSONArray("data");
            EsmalarHelper esmaHelper = new EsmalarHelper(context);
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                EsmaulHusnaModel esma = new EsmaulHusnaModel();
                esma.setOnek(jsonObject.getString("onek"));
                esma.setEsma(jsonObject.getString("esma"));
                esma.setArapcasi(jsonObject.getString("arapcasi"));
                esma.setEbceddegeri(jsonObject.getInt("ebceddegeri"));
                esma.setYildizi(jsonObject.getString("yildizi"));
                esma.setGunu(jsonObject.getString("gunu"));
                esma.setSiralama(jsonObject.getInt("siralama"));
                esma.setOzet(jsonObject.getString("ozet"));
                esma.setAciklama(jsonObject.getString("aciklama"));
                esma.setEtiket(jsonObject.getString("etiket"));
                esma.setDil(jsonObject.getString("dil"));
                // The durum, favori and bildirim columns are reset to 0 for every loaded row, so
                // right after a load GetEsmaulHusna with durum 0 returns all rows of the matching
                // language.
                esma.setDurum(0);
                esma.setFavori(0);
                esma.setBildirim(0);
                esma.setZikir_onek(jsonObject.getString("zikir_onek"));
                esmaHelper.AddEsma(esma);
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String AssetJSONFile(String filename, Context context) throws IOException {
        AssetManager manager = context.getAssets();
        InputStream file = manager.open(filename);
        // The buffer is sized by available() and filled with a single read. new String(byte[])
        // decodes with the platform default charset, which is UTF-8 on Android.
        byte[] formArray = new byte[file.available()];
        file.read(formArray);
        file.close();
        return new String(formArray);
    }
}
