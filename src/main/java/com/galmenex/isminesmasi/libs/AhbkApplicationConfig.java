/*
 * Wraps one private SharedPreferences file that holds app flags, version values, a limit, and
 * vibration and sound settings. The constructor opens the file and keeps a single editor; each
 * setter writes one key through it and commits at once, and each getter reads its key with a fixed
 * default. Boolean getters default to true, so on a fresh install every flag reads as true.
 * setVersion and setDatabaseVersion write the same key, which GetVersion and getDatabaseVersion
 * read with different defaults.
 */
package com.galmenex.isminesmasi.libs;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

////////////////////////
// AHBK SHARED PREFERENCES HELPER //
////////////////////////

public class AhbkApplicationConfig {

    /**
     * Used to open the preferences and, in preferenceFileExist, to find the app's data directory.
     */
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Shared preferences dosyasının adı
    static final String PREF_NAME = "AHBK_ISMIN_ESMASI";
    /**
     * Returned by getDatabaseVersion while the version key is unset.
     */
    public static final int DATABASE_VERSION = 1;

    SharedPreferences pref;
    /**
     * Reused by every setter; each setter calls commit right after its put, so the value is
     * written before the setter returns.
     */
    SharedPreferences.Editor editor;

    ////////////////////////
    // PREFERENCES VALUES //
    ////////////////////////

    //////////////////////
    // TITRESIM DEGERLERI //
    //////////////////////

    private static final String TESBIHAT_SONRASI_TITRESIM = "titresim1";
    /**
     * The key strings, not the constant names, identify stored values, so changing a string here
     * leaves values saved under the old text unreadable by these getters.
     */
    private static final String TESBIHAT_ESNASI_TITRESIM = "titresim2";
    private static final String TESBIHAT_SIFIRLA_TITRESIM = "titresim3";
    private static final String TESBIHAT_DEGISTIR_TITRESIM = "titresim4";
    /**
     * These two keys hold ints, unlike the boolean keys around them; getTitresimSeviye1 and
     * getTitresimSeviye2 read them with defaults of 150 and 300.
     */
    private static final String TITRESIM_SEVIYE_1 = "kisatitresim";
    private static final String TITRESIM_SEVIYE_2 = "uzuntitresim";
    private static final String TESBIHAT_SONRASI_SES = "ses1";
    private static final String TESBIHAT_ESNASI_SES = "ses2";
    private static final String TESBIHAT_SIFIRLA_SES = "ses3";
    private static final String TESBIHAT_DEGISTIR_SES = "ses4";

    // Sozleme onaylandi mi
    private static final String IS_SOZLESME = "sozlesme";

    // Uygulama ilk kez mi açılıyor
    private static final String IS_FIRST_TIME_LAUNCH = "starttime";

    // Bilgilendirme
    private static final String IS_BILGILENDIRME = "bilgilendirme";

    // İnternet bağlantısı var mı
    private static final String IS_CONNECTED = "connection";

    // Güncelleme işlemde mi
    private static final String IS_UPDATING = "update";

    // Version
    private static final String DATA_VERSION = "version";

    // Limit
    private static final String DATA_LIMIT = "limit";

    /**
     * Opens PREF_NAME in MODE_PRIVATE, so only this app can read it; the editor is taken once here
     * and shared by all setters.
     */
    public AhbkApplicationConfig(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setIsSozlesme(boolean isSozlesme) throws NullPointerException{
        editor.putBoolean(IS_SOZLESME, isSozlesme);
        // commit changes
        editor.commit();
    }
    public boolean isSozlesme() throws NullPointerException{
        // An absent key reads as true, so this returns true until a false value has been
        // committed.
        return pref.getBoolean(IS_SOZLESME, true);
    }

    ////////////////
    // AHBK YARDIMCI FONKSIYONLARI //
    ////////////////

    public void setFirstTimeLaunch(boolean isFirstTime) throws NullPointerException{
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }
    public boolean isFirstTimeLaunch()throws NullPointerException{
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public boolean isNetworkConnected() throws NullPointerException{
        // Reads only the flag stored by setConnected and does not probe the network; it returns
        // true when nothing has been saved.
        return pref.getBoolean(IS_CONNECTED, true);
    }
    public void setConnected(boolean isConnected) throws NullPointerException{
        editor.putBoolean(IS_CONNECTED, isConnected);
        editor.commit();
    }

    public boolean isUpdating() throws NullPointerException{
        // Defaults to true, so this returns true until setUpdating has committed a value.
        return pref.getBoolean(IS_UPDATING, true);
    }
    public void setUpdating(boolean isUpdating) throws NullPointerException{
        editor.putBoolean(IS_UPDATING, isUpdating);
        editor.commit();
    }

    public boolean preferenceFileExist() {
        // Builds dataDir + "/shared_prefs/" + PREF_NAME + ".xml" and checks only that this file
        // exists on disk, not which keys it holds.
        String filename = _context.getApplicationContext().getApplicationInfo().dataDir + "/shared_prefs/" + PREF_NAME + ".xml";
        File f = new File(filename);
        return f.exists();
    }

    // Uygulama versiyonu
    public void setVersion(int version) throws NullPointerException{
        editor.putInt(DATA_VERSION, version);
        editor.commit();
    }
    public int GetVersion() throws NullPointerException {
        // Shares DATA_VERSION with getDatabaseVersion but defaults to 0 instead of
        // DATABASE_VERSION, so with the key unset this returns 0 while getDatabaseVersion returns
        // 1.
        return pref.getInt(DATA_VERSION, 0);    //default version
    }

    // Veritabani limit
    public void SetLimit(int limit) {
        editor.putInt(DATA_LIMIT, limit);
        editor.commit();
    }
    public int GetLimit() throws NullPointerException {
        // Returns 0 while the limit key has never been set.
        return pref.getInt(DATA_LIMIT, 0);    //default limit
    }

    // Uygulama bilgilendirmesini aç / kapat

    public boolean isBilgilendirme() {
        return pref.getBoolean(IS_BILGILENDIRME, true);
    }
    public void setBilgilendirme(boolean isBilgi){
        editor.putBoolean(IS_BILGILENDIRME, isBilgi);
        editor.commit();
    }

    // Uygulama veri tabani versiyon degeri

    public int getDatabaseVersion()
    {
        // Example: on a fresh install with the key unset this returns 1; after setVersion(5) it
        // returns 5, because both methods use DATA_VERSION.
        return pref.getInt(DATA_VERSION, DATABASE_VERSION);
    }
    public void setDatabaseVersion(int version)
    {
        editor.putInt(DATA_VERSION, version);
        editor.commit();
    }

    // Uygulama FONKSIYONLARI REGION
    // titresim 1 seviye metotlari
    public void setTesbihatSonrasiTitresim(boolean titreyecekmi) {
        editor.putBoolean(TESBIHAT_SONRASI_TITRESIM, titreyecekmi);
        editor.commit();
    }
    // titresim 2 seviye metotlari
    public void setTesbihatEsnasiTitresim(boolean titreyecekmi) {
        editor.putBoolean(TESBIHAT_ESNASI_TITRESIM, titreyecekmi);
        editor.commit();
    }

    // ses 1 metotlari
    public void setTesbihatSonrasiSes(boolean sesCikacakmi) {
        editor.putBoolean(TESBIHAT_SONRASI_SES, sesCikacakmi);
        editor.commit();
    }
    // ses 2 metotlari
    public void setTesbihatEsnasiSes(boolean sesCikacakmi) {
        editor.putBoolean(TESBIHAT_ESNASI_SES, sesCikacakmi);
        editor.commit();
    }

    // DIGGER metotlar
    // titresim 3 seviye metotlari
    public void setTesbihatSifirlaTitresim(boolean titreyecekmi) {
        editor.putBoolean(TESBIHAT_SIFIRLA_TITRESIM, titreyecekmi);
        editor.commit();
    }
    // ses 3 metotlari
    public void setTesbihatSifirlaSes(boolean sesCikacakmi) {
        editor.putBoolean(TESBIHAT_SIFIRLA_SES, sesCikacakmi);
        editor.commit();
    }
    // titresim 4 seviye metotlari
    public void setTesbihatDegistirTitresim(boolean titreyecekmi) {
        editor.putBoolean(TESBIHAT_DEGISTIR_TITRESIM, titreyecekmi);
        editor.commit();
    }
    // ses 4 metotlari
    public void setTesbihatDegistirSes(boolean sesCikacakmi) {
        editor.putBoolean(TESBIHAT_DEGISTIR_SES, sesCikacakmi);
        editor.commit();
    }

    // SEVIYE 1
    public void setTitresimSeviye1(int sureini) {
        editor.putInt(TITRESIM_SEVIYE_1, sureini);
        editor.commit();
    }
    // SEVIYE 2
    public void setTitresimSeviye2(int sureini) {
        editor.putInt(TITRESIM_SEVIYE_2, sureini);
        editor.commit();
    }

///////////////////////////////////
////// Uygulama GETTER METHODS /////////
//////////////////////////////////

    // titresim metotlari
    public boolean isTesbihatSonrasiTitresim() {
        return pref.getBoolean(TESBIHAT_SONRASI_TITRESIM, true);
    }

    public boolean isTesbihatEsnasiTitresim() {
        return pref.getBoolean(TESBIHAT_ESNASI_TITRESIM, true);
    }

    public boolean isTesbihatSonrasiTSes() {
        return pref.getBoolean(TESBIHAT_SONRASI_SES, true);
    }

    public boolean isTesbihatEsnasiSes() {
        return pref.getBoolean(TESBIHAT_ESNASI_SES, true);
    }

    // titresim metotlari
    public boolean isTesbihatSifirlaTitresim() {
        return pref.getBoolean(TESBIHAT_SIFIRLA_TITRESIM, true);
    }

    public boolean isTesbihatSifirlaSes() {
        return pref.getBoolean(TESBIHAT_SIFIRLA_SES, true);
    }


    public boolean isTesbihatDegistirTitresim() {
        return pref.getBoolean(TESBIHAT_DEGISTIR_TITRESIM, true);
    }

    public boolean isTesbihatDegistirSes() {
        return pref.getBoolean(TESBIHAT_DEGISTIR_SES, true);
    }

    // Titresim seviyeleri

    public int getTitresimSeviye1() {
        // 150 here and 300 below apply only while the keys are unset; any stored value, even 0,
        // replaces them.
        return pref.getInt(TITRESIM_SEVIYE_1, 150);
    }

    public int getTitresimSeviye2() {
        return pref.getInt(TITRESIM_SEVIYE_2, 300);
    }

}
