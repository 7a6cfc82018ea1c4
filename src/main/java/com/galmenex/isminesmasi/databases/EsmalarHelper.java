/*
 * Reads and writes rows of the esmaulhusna table on top of AhbkDatabaseHelper. Every read sets the
 * inherited Query string, runs it through GetResult or GetCount, and copies cursor columns into
 * EsmaulHusnaModel objects by position, so indexes 0 to 15 follow the column order of
 * CREATE_TABLE_ESMALAR. List reads filter by language plus either durum or the favori flag, and
 * sort by siralama. FindEsma searches all languages by ebceddegeri and falls back to the nearest
 * or the largest stored value when there is no exact match. Most reads call close() before
 * returning, which closes the helper's database; the next call reopens it.
 */
package com.galmenex.isminesmasi.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.galmenex.isminesmasi.models.EsmaulHusnaModel;

import java.util.ArrayList;
import java.util.Calendar;

public class EsmalarHelper extends AhbkDatabaseHelper  {

    /**
     * This long field has the same name as the inherited int insertID, and AddEsma writes this
     * one, storing the new row id or -1.
     */
    public long insertID;
    private Context context;

    public EsmalarHelper(Context c) {
        super(c);
    }

    /**
     * durum selects rows by the stored state value; rows fresh from AhbkJsonVeriDoldur all have
     * durum 0.
     */
    public ArrayList<EsmaulHusnaModel> GetEsmaulHusna(String KullanilanDil, int durum){

        // sqlEscapeString wraps the language in single quotes and doubles any quote inside it, so
        // en becomes 'en'. durum is an int and is appended as is.
        Query= "SELECT * FROM " + DatabaseStatikler.ESMALAR_TABLE + " where " + DatabaseStatikler.ESMALAR_DIL +"=" + DatabaseUtils.sqlEscapeString(KullanilanDil) + " and "+ DatabaseStatikler.ESMALAR_DURUM + "=" + durum + "  order by " + DatabaseStatikler.ESMALAR_SIRALAMA + " ASC";
        Cursor cursor = GetResult();
        ArrayList<EsmaulHusnaModel> liste = new ArrayList<>();
        // An empty result skips the loop and returns an empty list rather than null.
        if (cursor.moveToFirst()) {
            do {
                EsmaulHusnaModel esma = new EsmaulHusnaModel();
                // Index 0 is id and 15 is zikir_onek, in the table's declared order, so adding or
                // reordering schema columns shifts these positions.
                esma.setId(cursor.getInt(0));
                esma.setOnek(cursor.getString(1));
                esma.setEsma(cursor.getString(2));
                esma.setArapcasi(cursor.getString(3));
                esma.setEbceddegeri(cursor.getInt(4));
                esma.setYildizi(cursor.getString(5));
                esma.setGunu(cursor.getString(6));
                esma.setSiralama(cursor.getInt(7));
                esma.setOzet(cursor.getString(8));
                esma.setAciklama(cursor.getString(9));
                esma.setEtiket(cursor.getString(10));
                esma.setDil(cursor.getString(11));
                esma.setDurum(cursor.getInt(12));
                esma.setFavori(cursor.getInt(13));
                esma.setBildirim(cursor.getInt(14));
                esma.setZikir_onek(cursor.getString(15));
                liste.add(esma);
            } while ((cursor.moveToNext()));
        }
        close();
        cursor.close();
        return liste;
    }

    /**
     * Applies the same filters as GetEsmaulHusna, and also keeps only rows whose gunu names the
     * current weekday.
     */
    public ArrayList<EsmaulHusnaModel> GetEsmaulHusnabyGun(String KullanilanDil, int durum){
        String[] gunler={"PAZAR", "PAZARTESİ", "SALI", "ÇARŞAMBA", "PERŞEMBE", "CUMA", "CUMARTESİ"};

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and gunler starts with Sunday, so
        // day-1 is the index. On a Wednesday day is 4, and the query matches gunu 'ÇARŞAMBA'.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) ;
        // gunu must hold these exact uppercase spellings, since the match is a plain string
        // compare. The day is quoted directly because it always comes from the fixed array.
        Query= "SELECT * FROM " + DatabaseStatikler.ESMALAR_TABLE + " WHERE " + DatabaseStatikler.ESMALAR_GUNU +" ='" + gunler[day-1]+"' and "+DatabaseStatikler.ESMALAR_DIL+"="+DatabaseUtils.sqlEscapeString(KullanilanDil)+" and "+ DatabaseStatikler.ESMALAR_DURUM + "=" + durum + "  order by " + DatabaseStatikler.ESMALAR_SIRALAMA + " asc";
        Cursor cursor= GetResult();
        ArrayList<EsmaulHusnaModel> liste =new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                EsmaulHusnaModel esma= new EsmaulHusnaModel();
                esma.setId(cursor.getInt(0));
                esma.setOnek(cursor.getString(1));
                esma.setEsma(cursor.getString(2));
                esma.setArapcasi(cursor.getString(3));
                esma.setEbceddegeri(cursor.getInt(4));
                esma.setYildizi(cursor.getString(5));
                esma.setGunu(cursor.getString(6));
                esma.setSiralama(cursor.getInt(7));
                esma.setOzet(cursor.getString(8));
                esma.setAciklama(cursor.getString(9));
                esma.setEtiket(cursor.getString(10));
                esma.setDil(cursor.getString(11));
                esma.setDurum(cursor.getInt(12));
                esma.setFavori(cursor.getInt(13));
                esma.setBildirim(cursor.getInt(14));
                esma.setZikir_onek(cursor.getString(15));
                liste.add(esma);
            } while ((cursor.moveToNext()));
        }
        close();
        cursor.close();
        return liste;
    }

    public ArrayList<EsmaulHusnaModel> GetFavoriEsmalar(String dil){
        // Only rows whose favori is exactly 1 are listed, whatever their durum.
        Query= "SELECT * FROM " + DatabaseStatikler.ESMALAR_TABLE + " where " + DatabaseStatikler.ESMALAR_DIL +"=" + DatabaseUtils.sqlEscapeString(dil) + " and "+ DatabaseStatikler.ESMALAR_FAVORI + "=1  order by " + DatabaseStatikler.ESMALAR_SIRALAMA + " ASC";
        Cursor cursor = GetResult();
        ArrayList<EsmaulHusnaModel> liste = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                EsmaulHusnaModel esma = new EsmaulHusnaModel();
                esma.setId(cursor.getInt(0));
                esma.setOnek(cursor.getString(1));
                esma.setEsma(cursor.getString(2));
                esma.setArapcasi(cursor.getString(3));
                esma.setEbceddegeri(cursor.getInt(4));
                esma.setYildizi(cursor.getString(5));
                esma.setGunu(cursor.getString(6));
                esma.setSiralama(cursor.getInt(7));
                esma.setOzet(cursor.getString(8));
                esma.setAciklama(cursor.getString(9));
                esma.setEtiket(cursor.getString(10));
                esma.setDil(cursor.getString(11));
                esma.setDurum(cursor.getInt(12));
                esma.setFavori(cursor.getInt(13));
                esma.setBildirim(cursor.getInt(14));
                esma.setZikir_onek(cursor.getString(15));
                liste.add(esma);
            } while ((cursor.moveToNext()));
        }
        close();
        cursor.close();


        return liste;
    }

    public int GetSayiByFavoriEsma(String dil){
        // Runs the same query as GetFavoriEsmalar and returns only its row count, or 0 when there
        // are no favourites.
        Query= "SELECT * FROM " + DatabaseStatikler.ESMALAR_TABLE + " where " + DatabaseStatikler.ESMALAR_DIL +"=" + DatabaseUtils.sqlEscapeString(dil) + " and "+ DatabaseStatikler.ESMALAR_FAVORI + "=1  order by " + DatabaseStatikler.ESMALAR_SIRALAMA + " ASC";
        Cursor cursor = GetResult();

        int sayi = cursor.getCount();
        close();
        cursor.close();
        return sayi;
    }

    public EsmaulHusnaModel GetEsmaByID(int no){
        // id is the primary key, so at most one row matches, and when none does the method returns
        // null rather than an empty model.
        Query= "SELECT * FROM " + DatabaseStatikler.ESMALAR_TABLE + " WHERE " + DatabaseStatikler.ESMALAR_ID +"=" + no +"  order by " + DatabaseStatikler.ESMALAR_SIRALAMA + " asc";
        Cursor cursor= GetResult();
        EsmaulHusnaModel esma= new EsmaulHusnaModel();
        if (cursor.getCount()>0){
            cursor.moveToFirst();
            esma.setId(cursor.getInt(0));
            esma.setOnek(cursor.getString(1));
            esma.setEsma(cursor.getString(2));
            esma.setArapcasi(cursor.getString(3));
            esma.setEbceddegeri(cursor.getInt(4));
            esma.setYildizi(cursor.getString(5));
            esma.setGunu(cursor.getString(6));
            esma.setSiralama(cursor.getInt(7));
            esma.setOzet(cursor.getString(8));
            esma.setAciklama(cursor.getString(9));
            esma.setEtiket(cursor.getString(10));
            esma.setDil(cursor.getString(11));
            esma.setDurum(cursor.getInt(12));
            esma.setFavori(cursor.getInt(13));
            esma.setBildirim(cursor.getInt(14));
            esma.setZikir_onek(cursor.getString(15));
        }else {
            esma= null;
        }
        close();
        cursor.close();
        return esma;

    }

    public void UpdateEsmaFavori(int favori,int id){
        // Each of these three wrappers changes one column of the row with this id through the
        // inherited int overload of Update.
        Update(DatabaseStatikler.ESMALAR_TABLE,DatabaseStatikler.ESMALAR_FAVORI,favori,id);
    }

    public void UpdateEsmaBildirim(int bildirim,int id){
        Update(DatabaseStatikler.ESMALAR_TABLE,DatabaseStatikler.ESMALAR_BILDIRIM,bildirim,id);
    }

    public void UpdateEsmaDurum(int durum,int id){
        Update(DatabaseStatikler.ESMALAR_TABLE,DatabaseStatikler.ESMALAR_DURUM,durum,id);
    }


    /**
     * id is left out, so AUTOINCREMENT assigns it.
     */
    public void AddEsma(EsmaulHusnaModel esma) {
        ContentValues cv = new ContentValues();
        cv.put(DatabaseStatikler.ESMALAR_ESMA, esma.getEsma());
        cv.put(DatabaseStatikler.ESMALAR_ARAPCASI, esma.getArapcasi());
        cv.put(DatabaseStatikler.ESMALAR_EBCEDDEGERI, esma.getEbceddegeri());
        cv.put(DatabaseStatikler.ESMALAR_YILDIZI, esma.getYildizi());
        cv.put(DatabaseStatikler.ESMALAR_GUNU, esma.getGunu());
        cv.put(DatabaseStatikler.ESMALAR_ONEK, esma.getOnek());
        cv.put(DatabaseStatikler.ESMALAR_SIRALAMA, esma.getSiralama());
        cv.put(DatabaseStatikler.ESMALAR_OZET, esma.getOzet());
        cv.put(DatabaseStatikler.ESMALAR_ACIKLAMA, esma.getAciklama());
        cv.put(DatabaseStatikler.ESMALAR_ETIKET, esma.getEtiket());
        cv.put(DatabaseStatikler.ESMALAR_DIL, esma.getDil());
        cv.put(DatabaseStatikler.ESMALAR_DURUM, esma.getDurum());
        cv.put(DatabaseStatikler.ESMALAR_FAVORI, esma.getFavori());
        cv.put(DatabaseStatikler.ESMALAR_BILDIRIM, esma.getBildirim());
        cv.put(DatabaseStatikler.ESMALAR_ZIKIR_ONEK, esma.getZikir_onek());
        insertID = Add(DatabaseStatikler.ESMALAR_TABLE, cv);
    }

    /**
     * Tries an exact ebceddegeri match first. For values up to 1481 it takes the nearer of the
     * closest stored values on either side, and for larger values the row with the largest
     * ebceddegeri. None of these lookups filters by dil, so the result can come from any language.
     * Null comes back only from the branch above 1481 when the table has no rows.
     */
    public EsmaulHusnaModel FindEsma(int ebced){

        EsmaulHusnaModel esma= new EsmaulHusnaModel();
        if(CheckEsmaByEbced(ebced)){
            esma = GetEsmaByEbced(ebced);
        }else{
            if(ebced<=1481){
                // ustLimit yields the closest stored value at or below ebced, and altLimit the
                // closest at or above it.
                esma = ustLimit(ebced);
                EsmaulHusnaModel esma1 = altLimit(ebced);
                // Both differences are zero or negative, because esma1 is at or above ebced and
                // esma is at or below it. With ebced 100 and neighbours 95 and 104, altdeger is -4
                // and usdeger is -5, so 104 is chosen. When the gaps are equal the lower neighbour
                // is kept. Below the smallest value there is no lower neighbour, only an empty
                // model with id 0, so the upper one is taken.
                int altdeger = ebced - esma1.getEbceddegeri();
                int usdeger = esma.getEbceddegeri() - ebced;
                // take whichever neighbour is closer to the given value
                if (usdeger < altdeger || esma.getId() == 0) esma=esma1;

            }else{
                try {
                    // Sorting descending and reading the first row picks the highest ebceddegeri
                    // in the table, so any value above 1481 gets the same row however large it is:
                    // 1500 and 9000 both return it.
                    Query="SELECT  * FROM " + DatabaseStatikler.ESMALAR_TABLE + "  order by "+ DatabaseStatikler.ESMALAR_EBCEDDEGERI +" desc" ;
                    Cursor cursor = GetResult();
                    cursor.moveToFirst();
                    if (cursor.getCount()>0){
                        cursor.moveToFirst();
                        esma.setId(cursor.getInt(0));
                        esma.setOnek(cursor.getString(1));
                        esma.setEsma(cursor.getString(2));
                        esma.setArapcasi(cursor.getString(3));
                        esma.setEbceddegeri(cursor.getInt(4));
                        esma.setYildizi(cursor.getString(5));
                        esma.setGunu(cursor.getString(6));
                        esma.setSiralama(cursor.getInt(7));
                        esma.setOzet(cursor.getString(8));
                        esma.setAciklama(cursor.getString(9));
                        esma.setEtiket(cursor.getString(10));
                        esma.setDil(cursor.getString(11));
                        esma.setDurum(cursor.getInt(12));
                        esma.setFavori(cursor.getInt(13));
                        esma.setBildirim(cursor.getInt(14));
                    }else{
                        esma= null;
                    }
                    cursor.close();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }

        return esma;
    }

    private boolean CheckEsmaByEbced(int ebced) {
        Query= " SELECT * FROM  " + DatabaseStatikler.ESMALAR_TABLE +"  WHERE " + DatabaseStatikler.ESMALAR_EBCEDDEGERI + " =" + ebced;
        int sayi;
        try {
            // A NullPointerException escaping GetCount is treated as no exact match.
            sayi = GetCount();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
        return sayi > 0;
    }


    public EsmaulHusnaModel GetEsmaByEbced(int ebced){
        // Several rows, including rows in different languages, can share an ebceddegeri. With no
        // ORDER BY, whichever row SQLite returns first is used, and with no match the result is an
        // empty model rather than null.
        Query= "SELECT * FROM  " + DatabaseStatikler.ESMALAR_TABLE +"  WHERE " + DatabaseStatikler.ESMALAR_EBCEDDEGERI + " =" + ebced;
        Cursor cursor= GetResult();
        cursor.moveToFirst();
        EsmaulHusnaModel esma= new EsmaulHusnaModel();
        if (cursor.getCount()>0){
            cursor.moveToFirst();
            esma.setId(cursor.getInt(0));
            esma.setOnek(cursor.getString(1));
            esma.setEsma(cursor.getString(2));
            esma.setArapcasi(cursor.getString(3));
            esma.setEbceddegeri(cursor.getInt(4));
            esma.setYildizi(cursor.getString(5));
            esma.setGunu(cursor.getString(6));
            esma.setSiralama(cursor.getInt(7));
            esma.setOzet(cursor.getString(8));
            esma.setAciklama(cursor.getString(9));
            esma.setEtiket(cursor.getString(10));
            esma.setDil(cursor.getString(11));
            esma.setDurum(cursor.getInt(12));
            esma.setFavori(cursor.getInt(13));
            esma.setBildirim(cursor.getInt(14));
        }
        close();
        cursor.close();
        return esma;
    }

    private EsmaulHusnaModel ustLimit(int ebced) {

        // Sorting descending puts the closest value at or below ebced first; when no stored value
        // is that low the model stays as newly constructed.
        Query= "SELECT  * FROM " + DatabaseStatikler.ESMALAR_TABLE + " where "+ DatabaseStatikler.ESMALAR_EBCEDDEGERI +" <=" +ebced + " order by "+ DatabaseStatikler.ESMALAR_EBCEDDEGERI +" desc";
        Cursor cursor= GetResult();
        cursor.moveToFirst();
        EsmaulHusnaModel esma= new EsmaulHusnaModel();
        if (cursor.getCount()>0){

            cursor.moveToFirst();
            esma.setId(cursor.getInt(0));
            esma.setOnek(cursor.getString(1));
            esma.setEsma(cursor.getString(2));
            esma.setArapcasi(cursor.getString(3));
            esma.setEbceddegeri(cursor.getInt(4));
            esma.setYildizi(cursor.getString(5));
            esma.setGunu(cursor.getString(6));
            esma.setSiralama(cursor.getInt(7));
            esma.setOzet(cursor.getString(8));
            esma.setAciklama(cursor.getString(9));
            esma.setEtiket(cursor.getString(10));
            esma.setDil(cursor.getString(11));
            esma.setDurum(cursor.getInt(12));
            esma.setFavori(cursor.getInt(13));
            esma.setBildirim(cursor.getInt(14));
        }
        close();
        cursor.close();

        return esma;
    }

    private EsmaulHusnaModel altLimit(int ebced) {
        // Sorting ascending puts the closest value at or above ebced first; when no stored value
        // is that high the model stays as newly constructed.
        Query= "SELECT  * FROM " + DatabaseStatikler.ESMALAR_TABLE + " where "+ DatabaseStatikler.ESMALAR_EBCEDDEGERI +" >=" +ebced + " order by "+ DatabaseStatikler.ESMALAR_EBCEDDEGERI +" asc";
        Cursor cursor= GetResult();
        cursor.moveToFirst();
        EsmaulHusnaModel esma= new EsmaulHusnaModel();
        if (cursor.getCount()>0){
            cursor.moveToFirst();
            esma.setId(cursor.getInt(0));
            esma.setOnek(cursor.getString(1));
            esma.setEsma(cursor.getString(2));
            esma.setArapcasi(cursor.getString(3));
            esma.setEbceddegeri(cursor.getInt(4));
            esma.setYildizi(cursor.getString(5));
            esma.setGunu(cursor.getString(6));
            esma.setSiralama(cursor.getInt(7));
            esma.setOzet(cursor.getString(8));
            esma.setAciklama(cursor.getString(9));
            esma.setEtiket(cursor.getString(10));
            esma.setDil(cursor.getString(11));
            esma.setDurum(cursor.getInt(12));
            esma.setFavori(cursor.getInt(13));
            esma.setBildirim(cursor.getInt(14));
        }
        close();
        cursor.close();
        return esma;
    }
}
