package com.galmenex.isminesmasi.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.galmenex.isminesmasi.models.isimlerModel;

import java.util.Locale;

public class isimlerHelper extends AhbkDatabaseHelper {

    public isimlerHelper(Context context) {
        super(context);
    }

    public void UpdateFavori(int id, int favori) {
        Update("isimler", "favori", id, favori);
    }

    public void UpdateDurum(int id, int durum) {
        Update("isimler", "durum", id, durum);
    }

    public void AddIsim(isimlerModel isimler) {

        ContentValues values = new ContentValues();
        // Names are stored lowercased in the Turkish locale, the form that the lookups below
        // search for.
        values.put("isim", isimler.getIsim().toLowerCase(new Locale("tr","TR")));
        values.put("ebceddegeri", isimler.getEbceddegeri());
        values.put("dil", isimler.getDil());
        values.put("durum", isimler.getDurum());
        // A new name always starts out as not a favorite.
        values.put("favori", 0);

        insertID = (int) Add("isimler", values);
    }

    /**
     * The form every lookup searches for: trimmed, lowercased in the Turkish locale as AddIsim
     * stores it, and with single quotes doubled for the SQL string.
     */
    private static String aramaAnahtari(String isim) {
        return isim.toLowerCase(new Locale("tr","TR")).trim().replace("'", "''");
    }

    // Aranan isim kayıtlı olup olmadığını kontrol ediyoruz.
    public int GetSayiByIsim(String isim)
    {
        // Tek tırnaklar SQL için kaçırılıyor
        String ara = aramaAnahtari(isim);
        Query = "SELECT * FROM isimler WHERE isim='" +  ara + "'";
        Cursor cursor = GetResult();
        int sayi = cursor.getCount();
        close();
        cursor.close();

        // Returns the number of matching rows, or 0 when there are none.
        if(sayi > 0){
            return sayi;
        }

        return 0;
    }


    public int checkIsimByIsim(String isim){
        // The Turkish locale in aramaAnahtari turns "I" into "ı" and "İ" into "i".
        Query = "SELECT  * FROM  isimler  where isim='"+ aramaAnahtari(isim) +"'";
        Cursor cursor = GetResult();
        int result = cursor.getCount();
        close();
        cursor.close();
        return result;
    }

    public isimlerModel getIsimByIsim(String isim){

        Query = "SELECT  * FROM isimler where isim='"+ aramaAnahtari(isim) +"'";
        Cursor cursor = GetResult();

        isimlerModel isimlerModel = new isimlerModel();
        cursor.moveToFirst();
        // With no match, the model is returned as constructed, with no setters called.
        if(cursor.getCount() >0){
            // Positional columns: 0 id, 1 isim, 2 ebceddegeri, 3 dil, 4 durum, 5 favori.
            isimlerModel.setId(cursor.getInt(0));
            isimlerModel.setIsim(cursor.getString(1));
            isimlerModel.setEbceddegeri(cursor.getInt(2));
            isimlerModel.setDil(cursor.getString(3));
            isimlerModel.setDurum(cursor.getInt(4));
            isimlerModel.setFavori(cursor.getInt(5));
        }
        cursor.close();
        close();
        return isimlerModel;
    }
}
