/*
 * Downloads three JSON lists and passes each row to the matching helper for local storage.
 * DataYukle runs AhbkDatabaseHelper.GuncellemeDatabase first, then the esma, name and question
 * loaders in that order. Each loader starts its own AhbkDataDownloading task and waits on get(),
 * so only one download is in flight at a time. A JSON, execution, interruption or null-pointer
 * failure in any step is printed and skips the steps after it.
 */
package com.galmenex.isminesmasi.libs;

import android.content.Context;

import com.galmenex.isminesmasi.databases.AhbkDatabaseHelper;
import com.galmenex.isminesmasi.databases.EsmalarHelper;
import com.galmenex.isminesmasi.databases.SikcaSorulanSorularHelper;
import com.galmenex.isminesmasi.databases.isimlerHelper;
import com.galmenex.isminesmasi.models.EsmaulHusnaModel;
import com.galmenex.isminesmasi.models.SikcaSorulanSorularModel;
import com.galmenex.isminesmasi.models.isimlerModel;

import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AhbkDataControllers {

    private Context context;

    public AhbkDataControllers(Context context) {
        this.context = context;
    }

    public void DataYukle(){
        // Rows already handed to a helper are not undone here; for example, if IsimYukle throws on
        // its third row, the esma rows and the first two name rows were already passed on, and
        // SSSYukler never runs. Other exception types propagate to the caller.
        try {
            AhbkDatabaseHelper helper = new AhbkDatabaseHelper(context);
            helper.GuncellemeDatabase();
            EsmaYukle();
            IsimYukle();
            SSSYukler();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void EsmaYukle()throws JSONException, ExecutionException, InterruptedException {
        // Each download needs a new task because an AsyncTask instance can be executed only once.
        AhbkDataDownloading downloading = new AhbkDataDownloading();
        // get() blocks the calling thread until the download finishes. On a failed download it
        // returns null, and data.length() then throws NullPointerException, which DataYukle
        // prints like the other failures.
        JSONArray data = downloading.execute(AhbkStatikDegiskenler.ESMA_LISTESI).get();
        EsmalarHelper helper = new EsmalarHelper(context);
        // getString and getInt throw JSONException when a field is missing or cannot be converted,
        // which ends the loop at that row.
        for (int i = 0; i < data.length(); i++)
        {
            JSONObject item = data.getJSONObject(i);
            EsmaulHusnaModel model = new EsmaulHusnaModel();
            model.setOnek(item.getString("onek"));
            model.setEsma(item.getString("esma"));
            model.setArapcasi(item.getString("arapcasi"));
            model.setEbceddegeri(item.getInt("ebceddegeri"));
            model.setYildizi(item.getString("yildizi"));
            model.setGunu(item.getString("gunu"));
            model.setSiralama(item.getInt("siralama"));
            model.setOzet(item.getString("ozet"));
            model.setAciklama(item.getString("aciklama"));
            model.setEtiket(item.getString("etiket"));
            model.setDil(item.getString("dil"));
            // durum, favori and bildirim are set to 0 for every row; the JSON is not read for
            // them.
            model.setDurum(0);
            model.setFavori(0);
            model.setBildirim(0);
            model.setZikir_onek(item.getString("zikir_onek"));
            helper.AddEsma(model);
            try {
                // Pauses 10 ms per row, so a 100-row list adds about one second; an interrupt here
                // is printed and the loop continues with the next row.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void IsimYukle()throws JSONException, ExecutionException, InterruptedException {
        AhbkDataDownloading downloading = new AhbkDataDownloading();
        JSONArray data = downloading.execute(AhbkStatikDegiskenler.ISIM_LISTESI).get();
        isimlerHelper helper = new isimlerHelper(context);
        for (int i = 0; i < data.length(); i++)
        {
            JSONObject item = data.getJSONObject(i);
            isimlerModel model = new isimlerModel();
            model.setIsim(item.getString("isim"));
            model.setEbceddegeri(item.getInt("ebceddegeri"));
            // Unlike the esma loader, durum is taken from the JSON here, while favori is fixed at
            // 0.
            model.setDurum(item.getInt("durum"));
            model.setFavori(0);
            model.setDil(item.getString("dil"));
            helper.AddIsim(model);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void SSSYukler()throws JSONException, ExecutionException, InterruptedException {
        AhbkDataDownloading downloading = new AhbkDataDownloading();
        JSONArray data = downloading.execute(AhbkStatikDegiskenler.SSS_LISTESI).get();
        SikcaSorulanSorularHelper helper = new SikcaSorulanSorularHelper(context);
        for (int i = 0; i < data.length(); i++)
        {
            JSONObject item = data.getJSONObject(i);
            SikcaSorulanSorularModel model = new SikcaSorulanSorularModel();
            model.setSoru(item.getString("soru"));
            model.setCevap(item.getString("cevap"));
            model.setDil(item.getString("dil"));
            // durum is fixed at 0 here; only soru, cevap and dil come from the JSON.
            model.setDurum(0);
            helper.AddSoruCevap(model);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
