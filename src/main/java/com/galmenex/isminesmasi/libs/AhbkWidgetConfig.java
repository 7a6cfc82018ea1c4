/*
 * Stores the state of a zikir counter widget in one private SharedPreferences file, with one
 * setter and one getter per key. The constructor opens the file and keeps a single Editor, and
 * each setter writes its value through it and saves at once. Instances built on the same context
 * therefore share the stored values. When nothing is saved, getters fall back to 0, an empty
 * string, or null for the daily set.
 */
package com.galmenex.isminesmasi.libs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class AhbkWidgetConfig {
        //ZIKIR MOTORU
        static final String PREF_NAME = "AHBK_ISMIN_ESMASI_WIDGET";

        static final String ZIKIR_MIKTARI = "miktar";
        static final String ZIKIR_BASLIK_ARAPCA = "arapca";
        static final String ZIKIR_BASLIK_TURKCE = "turkce";
        static final String ZIKIR_KALAN_ZIKIR = "kalanzikir";
        static final String ZIKIR_TAMAMLANAN_TUR ="tamamlanantur";
        static final String ZIKIR_TESBIHAT ="tesbihat";
        static final String ZIKIR_SAYAC = "sayac";
        static final String ZIKIR_INDEX = "esmaindex";
        static final String ZIKIR_ID = "zikirid";
        Context _context;
        SharedPreferences pref;
        SharedPreferences.Editor editor;
        /**
         * MODE_PRIVATE keeps the file readable only by this app.
         */
        int PRIVATE_MODE = Context.MODE_PRIVATE;

        public AhbkWidgetConfig(Context context) {
                this._context = context;
                pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
                editor = pref.edit();

        }
        /**
         * Each setter stages one key and commits right away; commit writes on the calling thread
         * and its boolean result is ignored.
         */
        public void setZikirMiktari(int miktar){
                editor.putInt(ZIKIR_MIKTARI, miktar);
                editor.commit();
        }
        public void setZikirBaslikArapca(String baslik) {
                editor.putString(ZIKIR_BASLIK_ARAPCA, baslik);
                editor.commit();
        }
        public void setZikirBaslikTurkce(String baslik) {
                editor.putString(ZIKIR_BASLIK_TURKCE, baslik);
                editor.commit();

        }
        public void setKalanZikir(int kalanZikir ) {
                editor.putInt(ZIKIR_KALAN_ZIKIR, kalanZikir);
                editor.commit();
        }
        public void setTamamlananTur( int tamamlananTur  ) {
                editor.putInt(ZIKIR_TAMAMLANAN_TUR, tamamlananTur);
                editor.commit();
        }
        /**
         * Stored under ZIKIR_TESBIHAT and read back by getCekilenZikir.
         */
        public void setCekilenZikir(int cekilenZikir){
                editor.putInt(ZIKIR_TESBIHAT, cekilenZikir);
                editor.commit();
        }
        public void setZikirSayac(int sayac) {
                editor.putInt(ZIKIR_SAYAC, sayac);
                editor.commit();
        }
        public void setZikirIndex(int index) {
                editor.putInt(ZIKIR_INDEX, index);
                editor.commit();
        }
        public void setZikirId(int id) {
                editor.putInt(ZIKIR_ID, id);
                editor.commit();
        }
        final static String GUNUN_ESMALARI = "gununesmalari";
        /**
         * Uses apply instead of commit, so the set is written to disk in the background after the
         * method returns, while reads through pref see it at once.
         */
        public void setGununEsmalari(Set<String> esmalar){
                editor.putStringSet(GUNUN_ESMALARI, esmalar);
                editor.apply();
        }

        public int getZikirMiktari() {
                return pref.getInt( ZIKIR_MIKTARI, 0);
        }
        public int getKalanZikir() {
                return pref.getInt(ZIKIR_KALAN_ZIKIR, 0);
        }
        public int getTamamlananTur() {
                return  pref.getInt(ZIKIR_TAMAMLANAN_TUR, 0);
        }
        public int getCekilenZikir(){
                return pref.getInt(ZIKIR_TESBIHAT, 0);
        }
        public int getSayac() {
                return pref.getInt(ZIKIR_SAYAC, 0);
        }
        public int getZikirIndex() { return pref.getInt(ZIKIR_INDEX, 0); }
        public int getZikirId() { return  pref.getInt(ZIKIR_ID, 0); }
        public String getZikirBaslikArapca() {
                return pref.getString(ZIKIR_BASLIK_ARAPCA, "");
        }
        public String getZikirBaslikTurkce() {
                return pref.getString(ZIKIR_BASLIK_TURKCE, "");
        }
        /**
         * Returns null, not an empty set, when no set was ever saved, so callers must check for
         * it; the returned set should not be changed in place.
         */
        public Set<String> getGununEsmalari(){
                return pref.getStringSet(GUNUN_ESMALARI, null);
        }
}
