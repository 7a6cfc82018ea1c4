/*
 * Tests the name query. The form on the main screen checks, trims and lower-cases the names;
 * EsmaHesaplama turns a name into an ebced number, EsmalarHelper.FindEsma maps the number to an
 * esma, and SorgulamaSonucu shows it. A name already in the isimler table is read with its stored
 * value, and a new one is computed and saved, so stored values win over the letter rules. setUp
 * seeds the data and opens the main screen; formuAc turns the one-time notice off first so no
 * dialog appears.
 */
package com.galmenex.isminesmasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmenex.isminesmasi.databases.EsmalarHelper;
import com.galmenex.isminesmasi.databases.isimlerHelper;
import com.galmenex.isminesmasi.fragments.EsmaSorgulama;
import com.galmenex.isminesmasi.libs.AhbkApplicationConfig;
import com.galmenex.isminesmasi.libs.AhbkFormControllers;
import com.galmenex.isminesmasi.libs.EsmaHesaplama;
import com.galmenex.isminesmasi.models.isimlerModel;
import com.galmenex.isminesmasi.views.SorgulamaSonucu;
import com.galmenex.isminesmasi.views.ZikirMatik;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Locale;

/** J7 the name query form, J8 its result, and the ebced rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class SorgulamaTest {
    private Context context;
    private Anasayfa anasayfa;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        TestVeri.doldur();
        anasayfa = TestVeri.anasayfa();
    }

    /** Opens the query form with its notice already turned off. */
    private void formuAc() {
        // With the notice flag off before opening, the notice dialog is not shown.
        new AhbkApplicationConfig(context).setBilgilendirme(false);
        TestVeri.menudenSec(anasayfa, R.id.nav_esma_sorgulama);
    }

    private void sorgula(String isim, String anne) {
        ((TextView) anasayfa.findViewById(R.id.isim_sorgulama_Textview)).setText(isim);
        ((TextView) anasayfa.findViewById(R.id.isim_sorgulama_anneismi_Textview)).setText(anne);
        // Clicking query and then idling the looper lets the started result activity be read right
        // after.
        anasayfa.findViewById(R.id.isim_sorgulama_sorgu_Buton).performClick();
        TestVeri.idle();
    }

    private String metin(int id) {
        return ((TextView) anasayfa.findViewById(id)).getText().toString();
    }

    private static String metin(SorgulamaSonucu sonuc, int id) {
        return ((TextView) sonuc.findViewById(id)).getText().toString();
    }

    @Test
    public void formShowsItsNoticeClearsAndOpensTheResultOnce() {
        TestVeri.menudenSec(anasayfa, R.id.nav_esma_sorgulama);
        AlertDialog bilgi = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The notice is titled Önemli. Its positive button clears the flag, so reopening the form
        // raises no new dialog and the latest dialog stays the same object.
        assertEquals("Önemli", shadowOf(bilgi).getTitle().toString());
        bilgi.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestVeri.idle();
        assertFalse(new AhbkApplicationConfig(context).isBilgilendirme());
        TestVeri.menudenSec(anasayfa, R.id.nav_esma_sorgulama);
        assertSame(bilgi, ShadowAlertDialog.getLatestAlertDialog());

        ((TextView) anasayfa.findViewById(R.id.isim_sorgulama_Textview)).setText("Ali");
        ((TextView) anasayfa.findViewById(R.id.isim_sorgulama_anneismi_Textview)).setText("Ayşe");
        anasayfa.findViewById(R.id.isim_sorgulama_temizle_buton).performClick();
        assertEquals("", metin(R.id.isim_sorgulama_Textview));
        assertEquals("", metin(R.id.isim_sorgulama_anneismi_Textview));

        sorgula(" Ali ", "");
        Intent sonuc = shadowOf(anasayfa).getNextStartedActivity();
        assertEquals(SorgulamaSonucu.class.getName(), sonuc.getComponent().getClassName());
        // Input is trimmed and lower-cased, an empty mother name gives a false check extra, and
        // one query starts exactly one result screen.
        assertEquals("ali", sonuc.getStringExtra("isim"));
        assertFalse(sonuc.getBooleanExtra("check", true));
        assertNull(shadowOf(anasayfa).getNextStartedActivity());

        // Capitals lower to their Turkish forms (İ to i, Ş to ş), and a mother name sets check to
        // true.
        sorgula("ALİ", "AYŞE");
        sonuc = shadowOf(anasayfa).getNextStartedActivity();
        assertEquals("ali", sonuc.getStringExtra("isim"));
        assertEquals("ayşe", sonuc.getStringExtra("anneisim"));
        assertTrue(sonuc.getBooleanExtra("check", false));
        assertNull(shadowOf(anasayfa).getNextStartedActivity());
    }

    @Test
    public void aWatchedRewardedVideoOpensTheResultOnce() throws Exception {
        formuAc();
        EsmaSorgulama form = (EsmaSorgulama) anasayfa.getFragmentManager().findFragmentById(R.id.main_frame_content);
        // The rewarded video field is private, so reflection puts in an anonymous RewardedVideoAd
        // that reports itself loaded and, when shown, grants the reward and then closes.
        Field video = EsmaSorgulama.class.getDeclaredField("mRewardedVideoAd");
        video.setAccessible(true);
        // A video that is loaded, then watched to its reward and closed.
        video.set(form, new RewardedVideoAd() {
            boolean yuklu = true;
            public void setRewardedVideoAdListener(RewardedVideoAdListener listener) { }
            public void loadAd(String adUnitId, AdRequest request) { }
            public boolean isLoaded() { return yuklu; }
            public void show() {
                yuklu = false;
                form.onRewarded(null);
                form.onRewardedVideoAdClosed();
            }
            public void resume(Context context) { }
            public void pause(Context context) { }
            public void destroy(Context context) { }
        });
        sorgula("Ali", "");
        assertEquals(SorgulamaSonucu.class.getName(), shadowOf(anasayfa).getNextStartedActivity().getComponent().getClassName());
        // Reward and close together must start the result screen only once.
        assertNull(shadowOf(anasayfa).getNextStartedActivity());
    }

    @Test
    public void badNamesAreRefusedWithTheirMessages() {
        formuAc();

        // A two-letter name is refused like an empty one, and the mother field is cleared.
        sorgula("al", "ayşe");
        assertEquals("Öncelikle isim girmelisiniz", ShadowToast.getTextOfLatestToast());
        assertEquals("", metin(R.id.isim_sorgulama_anneismi_Textview));

        // A digit in the name clears both fields, while a bad mother name clears only hers and
        // keeps the name; none of the three starts a result.
        sorgula("ali3", "ayşe");
        assertEquals("İsiminizi yanlış veya hatalı girdiniz", ShadowToast.getTextOfLatestToast());
        assertEquals("", metin(R.id.isim_sorgulama_Textview));
        assertEquals("", metin(R.id.isim_sorgulama_anneismi_Textview));

        sorgula("ali", "ay.şe");
        assertEquals("Annenizin isimini yanlış veya hatalı girdiniz", ShadowToast.getTextOfLatestToast());
        assertEquals("ali", metin(R.id.isim_sorgulama_Textview));
        assertEquals("", metin(R.id.isim_sorgulama_anneismi_Textview));
        assertNull(shadowOf(anasayfa).getNextStartedActivity());
    }

    @Test
    public void resultShowsTheEsmaOfTheNameWithAndWithoutTheMother() {
        formuAc();
        sorgula("Ali", "");
        // "ali" is stored with 110, the value of Aliyy.
        SorgulamaSonucu sonuc = TestVeri.sonraki(anasayfa, SorgulamaSonucu.class);
        assertEquals("ali", metin(sonuc, R.id.sorgu_sonuc_isim));
        assertEquals("العلي", metin(sonuc, R.id.sorgu_sonuc_arapca));
        assertEquals("Aliyy", metin(sonuc, R.id.sorgu_sonuc_turkce));
        assertEquals("110", metin(sonuc, R.id.sorgu_sonuc_miktar));
        // The result also shows the esma's day and star, PAZARTESİ and Ay, with its short meaning.
        assertEquals("PAZARTESİ", metin(sonuc, R.id.sorgu_sonuc_gun));
        assertEquals("Ay", metin(sonuc, R.id.sorgu_sonuc_yildiz));
        assertEquals("Yüceler yücesi", metin(sonuc, R.id.sorgu_sonuc_aciklama));

        ImageView yildiz = sonuc.findViewById(R.id.sorgu_sonuc_favori);
        // The star on the result marks the shown esma, Aliyy, as the only favourite.
        yildiz.performClick();
        assertEquals(R.drawable.star_on, shadowOf(yildiz.getDrawable()).getCreatedFromResId());
        assertEquals(1, new EsmalarHelper(context).GetFavoriEsmalar("TR").size());
        assertEquals("Aliyy", new EsmalarHelper(context).GetFavoriEsmalar("TR").get(0).getEsma());

        sonuc.findViewById(R.id.sorgu_sonuc_zikir).performClick();
        Intent zikir = shadowOf(sonuc).getNextStartedActivity();
        assertEquals(ZikirMatik.class.getName(), zikir.getComponent().getClassName());
        assertEquals("Aliyy", new EsmalarHelper(context).GetEsmaByID(zikir.getIntExtra("id", 0)).getEsma());
        sonuc.onBackPressed();
        // Back from the result starts Anasayfa explicitly.
        assertEquals(Anasayfa.class.getName(), shadowOf(sonuc).getNextStartedActivity().getComponent().getClassName());

        // 110 + 386 (ayşe) = 496 lies between Mümît (490) and Metîn (500): the nearer is taken.
        sorgula("Ali", "Ayşe");
        sonuc = TestVeri.sonraki(anasayfa, SorgulamaSonucu.class);
        // With a mother name the title gains its marker, and the esma follows the summed value.
        assertEquals("ali (Anne ismi ile beraber)", metin(sonuc, R.id.sorgu_sonuc_isim));
        assertEquals("Metîn", metin(sonuc, R.id.sorgu_sonuc_turkce));
    }

    @Test
    public void aNewNameIsComputedAndSavedAStoredOneIsRead() {
        isimlerHelper isimler = new isimlerHelper(context);
        assertEquals(0, isimler.checkIsimByIsim("selin"));
        formuAc();
        // selin: 60 + 1 + 30 + 1 + 50 = 142, nearer to Müheymin (145) than to Mü'min (136).
        sorgula("Selin", "");
        assertEquals("Müheymin", metin(TestVeri.sonraki(anasayfa, SorgulamaSonucu.class), R.id.sorgu_sonuc_turkce));
        // The computed 142 is saved under the lower-cased name.
        assertEquals(1, isimler.checkIsimByIsim("selin"));
        assertEquals(142, isimler.getIsimByIsim("selin").getEbceddegeri());

        // The table wins over the letters: "ali" computes to 101 (Adl) but is stored as 110.
        assertEquals(101, new EsmaHesaplama(context).EbcedHesaplaTurkish("ali"));
        sorgula("Ali", "");
        assertEquals("Aliyy", metin(TestVeri.sonraki(anasayfa, SorgulamaSonucu.class), R.id.sorgu_sonuc_turkce));
    }

    @Test
    public void aNameWithCapitalIIsStoredAndFoundUnderOneKeyWhateverTheDefaultLocale() {
        Locale varsayilan = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            isimlerHelper isimler = new isimlerHelper(context);
            isimlerModel irmak = new isimlerModel();
            irmak.setIsim("IRMAK");
            irmak.setEbceddegeri(341);
            irmak.setDil("TR");
            isimler.AddIsim(irmak);
            assertEquals(1, isimler.checkIsimByIsim("IRMAK"));
            assertEquals(341, isimler.getIsimByIsim("IRMAK").getEbceddegeri());
        } finally {
            // Restoring the locale in finally keeps later tests on the original default.
            Locale.setDefault(varsayilan);
        }
    }

    @Test
    public void aNameMatchingNoEsmaShowsTheResultScreenWithoutCrashing() {
        // The update empties the tables before it reloads them; a failed reload leaves them empty.
        new EsmalarHelper(context).GuncellemeDatabase();
        formuAc();
        // gülgün: 1000 + 1 + 30 + 1000 + 1 + 50 = 2082, above every esma.
        sorgula("Gülgün", "");
        SorgulamaSonucu sonuc = TestVeri.sonraki(anasayfa, SorgulamaSonucu.class);
        // With no esma found, the zikir and favourite buttons do nothing and start no screen.
        sonuc.findViewById(R.id.sorgu_sonuc_zikir).performClick();
        sonuc.findViewById(R.id.sorgu_sonuc_favori).performClick();
        assertNull(shadowOf(sonuc).getNextStartedActivity());
    }

    @Test
    public void ebcedFollowsTheLetterRules() {
        EsmaHesaplama hesap = new EsmaHesaplama(context);
        // ali is 70 + 30 + 1: a leading a counts 70 here, while in the two-letter ay below it
        // counts 1.
        assertEquals(101, hesap.EbcedHesaplaTurkish("ali"));
        // d before the last letter still looks at it: a back vowel makes it 800.
        assertEquals(70 + 800 + 70, hesap.EbcedHesaplaTurkish("ada"));
        // The first k sees e and is 20; the last one has nothing after it and is 100.
        assertEquals(20 + 1 + 100, hesap.EbcedHesaplaTurkish("kek"));
        // A two-letter name starting with a has no third letter to look at.
        assertEquals(1 + 10, hesap.EbcedHesaplaTurkish("ay"));
        // s before a back vowel is 90, before a front one 60; t is 9 before a back vowel, else 400.
        assertEquals(90 + 1 + 200 + 1, hesap.EbcedHesaplaTurkish("sara"));
        assertEquals(60 + 1 + 30 + 1 + 50, hesap.EbcedHesaplaTurkish("selin"));
        assertEquals(9 + 1 + 2 + 1, hesap.EbcedHesaplaTurkish("tuba"));
        // davut: the leading d sees a back vowel and takes 800, and the final t has nothing after
        // it, so it takes 400.
        assertEquals(800 + 1 + 6 + 1 + 400, hesap.EbcedHesaplaTurkish("davut"));
    }

    @Test
    public void validNamesAreLettersAndSpacesOnly() {
        AhbkFormControllers form = new AhbkFormControllers(context);
        // Letters, Turkish ones included, and inner spaces pass; digits, hyphens and symbols fail.
        assertTrue(form.isValidName("ali"));
        assertTrue(form.isValidName("şükrü can"));
        assertFalse(form.isValidName("ali2"));
        assertFalse(form.isValidName("ali-veli"));
        assertFalse(form.isValidName("ali@"));
    }

    @Test
    public void findEsmaTakesTheExactTheNearerOrTheHighest() {
        EsmalarHelper helper = new EsmalarHelper(context);
        // 170 is an exact ebced value, so its own esma is returned.
        assertEquals("Kuddûs", helper.FindEsma(170).getEsma());
        // Between Tevvâb (409) and Fettâh (489): the nearer one, the lower on a tie.
        assertEquals("Tevvâb", helper.FindEsma(420).getEsma());
        // 480 is 9 below Fettâh and 71 above Tevvâb, so Fettâh is nearer.
        assertEquals("Fettâh", helper.FindEsma(480).getEsma());
        // 449 is 40 above Tevvâb and 40 below Fettâh, so the tie goes to the lower one.
        assertEquals("Tevvâb", helper.FindEsma(449).getEsma());
        // Above 1481 the highest.
        assertEquals("Hâfıd", helper.FindEsma(1500).getEsma());
    }
}
