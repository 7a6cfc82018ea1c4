/*
 * Stores and lists zikirgecmisi records, each holding an esma id, a date string and a duration,
 * using the insert, delete and query helpers inherited from AhbkDatabaseHelper. The read methods
 * set the inherited Query before GetResult, then close both the helper and the cursor once the
 * rows are copied or counted.
 */
package com.galmenex.isminesmasi.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.galmenex.isminesmasi.models.ZikirGecmisiModel;

import java.util.ArrayList;

public class ZikirGecmisiHelper extends AhbkDatabaseHelper {


    public ZikirGecmisiHelper(Context context) {
        super(context);
    }

    public void AddZikir(ZikirGecmisiModel zikirGecmiz) {
        ContentValues values = new ContentValues();
        values.put("esmaid", zikirGecmiz.getEsmaid());
        values.put("tarih", zikirGecmiz.getTarih());
        values.put("sure", zikirGecmiz.getSure());

        insertID =(int) Add("zikirgecmisi", values);
    }

    public ArrayList<ZikirGecmisiModel> ZikirGecmisi() {
        // Newest first by id; the loop below reads columns by position as id, esmaid, tarih, sure.
        Query = "select * from zikirgecmisi order by id desc";

        Cursor cursor = GetResult();
        ArrayList<ZikirGecmisiModel> ZikirList = new ArrayList<ZikirGecmisiModel>();

        // An empty table skips the loop and returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                ZikirGecmisiModel zikirGecmisi = new ZikirGecmisiModel();
                zikirGecmisi.setId(cursor.getInt(0));
                zikirGecmisi.setEsmaid(cursor.getInt(1));
                zikirGecmisi.setTarih(cursor.getString(2));
                zikirGecmisi.setSure(cursor.getInt(3));

                ZikirList.add(zikirGecmisi);
            } while (cursor.moveToNext());
        }
        close();
        cursor.close();
        return ZikirList;
    }

    public void ZikirGecmisiSil(int id) {
        // Removes the row whose id column equals the given id, through the inherited Delete.
        Delete("zikirgecmisi", "id", id);
    }


    public int ZikirSayi() {
        Query = "select * from zikirgecmisi order by id desc";

        Cursor cursor = GetResult();
        // The count is the number of rows in the whole table, and an empty table gives 0.
        int sayi = cursor.getCount();
        close();
        cursor.close();

        return sayi;
    }}
