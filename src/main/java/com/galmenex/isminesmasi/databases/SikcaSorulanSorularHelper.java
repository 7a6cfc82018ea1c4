/*
 * Reads and writes rows of the sikcasorulansorular table (question, answer, language and status)
 * through the insert and query helpers inherited from AhbkDatabaseHelper, and maps each row to a
 * SikcaSorulanSorularModel. Each read method puts its SQL in the inherited Query field, calls
 * GetResult, copies the columns by position, then closes the helper and the cursor before
 * returning.
 */
package com.galmenex.isminesmasi.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.galmenex.isminesmasi.models.SikcaSorulanSorularModel;

import java.util.ArrayList;

public class SikcaSorulanSorularHelper extends AhbkDatabaseHelper {
    private Context context;

    //constructor
    public SikcaSorulanSorularHelper(Context context) {
        super(context); //Superclass a aktarılan context
        this.context = context; //sınıfta kullanılacak context
    }

    public void AddSoruCevap(SikcaSorulanSorularModel SSS) {
        ContentValues values = new ContentValues();
        values.put("soru", SSS.getSoru());
        values.put("cevap", SSS.getCevap());
        values.put("dil", SSS.getDil());
        values.put("durum", SSS.getDurum());

        // The row id that Add returns is narrowed to int and kept in the inherited insertID field.
        insertID = (int) Add("sikcasorulansorular", values);
    }

    public ArrayList<SikcaSorulanSorularModel> GetSorular() {

        // Newest rows, those with the highest id, come first.
        Query = "SELECT * FROM sikcasorulansorular  order by id desc";
        Cursor cursor= GetResult();

        ArrayList<SikcaSorulanSorularModel> liste = new ArrayList<SikcaSorulanSorularModel>();

        // moveToFirst returns false for an empty table, so the loop is skipped and an empty list
        // is returned rather than null.
        if (cursor.moveToFirst()) {
            do {
                SikcaSorulanSorularModel model = new SikcaSorulanSorularModel();
                // Column positions assume the table order id, soru, cevap, dil, durum, because the
                // query selects every column with *.
                model.setId(cursor.getInt(0));
                model.setSoru(cursor.getString(1));
                model.setCevap(cursor.getString(2));
                model.setDil(cursor.getString(3));
                model.setDurum(cursor.getInt(4));
                liste.add(model);
            } while (cursor.moveToNext());
        }
        close();
        cursor.close();
        return liste;
    }
    public SikcaSorulanSorularModel GetSSSByID(int id){
        Query = "SELECT * FROM  sikcasorulansorular  WHERE id =" +id ;

        Cursor cursor = GetResult();
        cursor.moveToFirst();
        SikcaSorulanSorularModel sikcaSorulanSorularModel = new SikcaSorulanSorularModel();
        // When no row has this id the count is 0 and the model is returned as freshly constructed,
        // not null, so a caller cannot use null to detect a miss.
        if(cursor.getCount() > 0){
            cursor.moveToFirst();
            sikcaSorulanSorularModel.setId(cursor.getInt(0));
            sikcaSorulanSorularModel.setSoru(cursor.getString(1));
            sikcaSorulanSorularModel.setCevap(cursor.getString(2));
            sikcaSorulanSorularModel.setDil(cursor.getString(3));
            sikcaSorulanSorularModel.setDurum(cursor.getInt(4));

        }
        close();
        cursor.close();
        return sikcaSorulanSorularModel;
    }
}
