/*
 * Robolectric tests for the esma screens: today's list on the main screen, the full list of 99,
 * the detail screen and favourites. Expected values come from the bundled esmalar.json asset and
 * from EsmalarHelper. The screens are compared against them through row titles read from the
 * RecyclerViews. setUp calls TestVeri.doldur() before every test, and list contents are checked
 * only for laid-out children, since a RecyclerView creates views just for the rows it lays out.
 */
package com.galmenex.isminesmasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmenex.isminesmasi.databases.EsmalarHelper;
import com.galmenex.isminesmasi.fragments.GununEsmalari;
import com.galmenex.isminesmasi.libs.AhbkWidgetConfig;
import com.galmenex.isminesmasi.models.EsmaulHusnaModel;
import com.galmenex.isminesmasi.views.EsmaDetay;
import com.galmenex.isminesmasi.views.ZikirMatik;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

/** J2 today's esmas, J4 the 99 names, J5 the detail screen, J6 favourites. */
@RunWith(RobolectricTestRunner.class)
public class EsmaTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        TestVeri.doldur();
    }

    /**
     * Reads titles only from laid-out child views, which can be fewer than the adapter's item
     * count; callers check counts through the adapter and contents through this list.
     */
    private static List<String> basliklar(RecyclerView liste) {
        List<String> basliklar = new ArrayList<>();
        for (int i = 0; i < liste.getChildCount(); i++) {
            basliklar.add(((TextView) liste.getChildAt(i).findViewById(R.id.esma_row_Baslik)).getText().toString());
        }
        return basliklar;
    }

    @Test
    public void anasayfaListsTodaysEsmasAndStoresTheirIds() throws Exception {
        Anasayfa activity = TestVeri.anasayfa();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.main_frame_content) instanceof GununEsmalari);
        // The pattern, leading space included, must match the date label exactly; it formats
        // today's date in the default locale.
        assertEquals(new SimpleDateFormat(" dd MMMM EEEE yyyy").format(new java.util.Date()),
                ((TextView) activity.findViewById(R.id.gununEsmalariTarih)).getText().toString());

        JSONArray esmalar = TestVeri.asset("esmalar.json");
        // Expected titles are the asset rows whose gunu equals today's, kept in asset order.
        List<String> beklenen = new ArrayList<>();
        for (int i = 0; i < esmalar.length(); i++) {
            if (esmalar.getJSONObject(i).getString("gunu").equals(TestVeri.bugun())) {
                beklenen.add(TestVeri.baslik(esmalar.getJSONObject(i)));
            }
        }
        RecyclerView liste = activity.findViewById(R.id.listeGununEsmalari);
        assertEquals(beklenen.size(), liste.getAdapter().getItemCount());
        List<String> gorunen = basliklar(liste);
        assertFalse(gorunen.isEmpty());
        // Only the visible prefix is compared, because the list may lay out fewer rows than it
        // holds.
        assertEquals(beklenen.subList(0, gorunen.size()), gorunen);

        // The widget config must hold exactly the ids of today's esmas, found by running each
        // esma's onek and esma through the same title function used for the asset rows.
        Set<String> idler = new HashSet<>();
        for (EsmaulHusnaModel esma : new EsmalarHelper(context).GetEsmaulHusna("TR", 0)) {
            if (beklenen.contains(TestVeri.baslik(new JSONObject().put("onek", esma.getOnek()).put("esma", esma.getEsma())))) {
                idler.add(String.valueOf(esma.getId()));
            }
        }
        assertEquals(idler, new AhbkWidgetConfig(context).getGununEsmalari());
    }

    @Test
    public void withoutNetworkAnasayfaWarns() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the main screen see no connection and raise its warning
        // dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        TestVeri.anasayfa();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Programı Kullanabilmek için internet Bağlantısı gerekmektedir", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void gunLookupFollowsTheLocalWeekday() throws Exception {
        TimeZone asil = TimeZone.getDefault();
        try {
            // 26 hours apart, so the two zones are never on the same weekday.
            for (String zone : new String[] {"Pacific/Kiritimati", "Etc/GMT+12"}) {
                TimeZone.setDefault(TimeZone.getTimeZone(zone));
                // Each zone is set before the helper runs, so every returned esma must carry the
                // weekday that TestVeri.bugun() reports in that zone.
                List<EsmaulHusnaModel> gunun = new EsmalarHelper(context).GetEsmaulHusnabyGun("TR", 0);
                assertFalse(gunun.isEmpty());
                for (EsmaulHusnaModel esma : gunun) {
                    assertEquals(TestVeri.bugun(), esma.getGunu());
                }
            }
        } finally {
            // Restoring the default zone in finally keeps later tests from running in a shifted
            // zone.
            TimeZone.setDefault(asil);
        }
    }

    @Test
    public void esmaulHusnaListsAllInOrderAndOpensTheTappedOne() throws Exception {
        Anasayfa activity = TestVeri.anasayfa();
        TestVeri.menudenSec(activity, R.id.nav_esmaulhusna);
        RecyclerView liste = activity.findViewById(R.id.listeEsmaulHusna);
        // The adapter holds all 99, while titles are compared in asset order for the laid-out rows
        // only.
        assertEquals(99, liste.getAdapter().getItemCount());
        JSONArray esmalar = TestVeri.asset("esmalar.json");
        List<String> gorunen = basliklar(liste);
        for (int i = 0; i < gorunen.size(); i++) {
            assertEquals(TestVeri.baslik(esmalar.getJSONObject(i)), gorunen.get(i));
        }
        assertEquals("66", ((TextView) liste.getChildAt(0).findViewById(R.id.esma_row_zikirMiktari)).getText().toString());

        // The third row is tapped; the id in its intent must map back to the third asset row's
        // esma.
        liste.getChildAt(2).performClick();
        Intent detay = shadowOf(activity).getNextStartedActivity();
        assertEquals(EsmaDetay.class.getName(), detay.getComponent().getClassName());
        assertEquals(esmalar.getJSONObject(2).getString("esma"),
                new EsmalarHelper(context).GetEsmaByID(detay.getIntExtra("id", 0)).getEsma());
    }

    @Test
    public void esmaDetayTogglesTheFavouriteAndOpensZikirMatik() {
        // Index 1 of the full list is Er-Rahmân, as the Arabic and Turkish texts below confirm.
        EsmaulHusnaModel rahman = new EsmalarHelper(context).GetEsmaulHusna("TR", 0).get(1);
        EsmaDetay detay = Robolectric.buildActivity(EsmaDetay.class,
                new Intent(context, EsmaDetay.class).putExtra("id", rahman.getId())).setup().get();
        assertEquals("الرحمن", ((TextView) detay.findViewById(R.id.esmaulhusna_detay_arapca)).getText().toString());
        assertEquals("Er-Rahmân", ((TextView) detay.findViewById(R.id.esmaulhusna_detay_turkce)).getText().toString());
        assertEquals(rahman.getAciklama(), ((TextView) detay.findViewById(R.id.esmaulhusna_detay_aciklama)).getText().toString());

        ImageView yildiz = detay.findViewById(R.id.esma_detay_favoriButon);
        // The star starts off; each click flips the favori column between 1 and 0, swaps the
        // drawable and shows a matching toast.
        assertEquals(R.drawable.star_off, shadowOf(yildiz.getDrawable()).getCreatedFromResId());
        yildiz.performClick();
        assertEquals(1, new EsmalarHelper(context).GetEsmaByID(rahman.getId()).getFavori());
        assertEquals(R.drawable.star_on, shadowOf(yildiz.getDrawable()).getCreatedFromResId());
        assertEquals("Favorilerime Eklendi", ShadowToast.getTextOfLatestToast());
        yildiz.performClick();
        assertEquals(0, new EsmalarHelper(context).GetEsmaByID(rahman.getId()).getFavori());
        assertEquals(R.drawable.star_off, shadowOf(yildiz.getDrawable()).getCreatedFromResId());
        assertEquals("Favorilerimden Çıkarıldı", ShadowToast.getTextOfLatestToast());

        // The zikir button passes the same id on to ZikirMatik.
        detay.findViewById(R.id.esma_detay_zikirButon).performClick();
        Intent zikir = shadowOf(detay).getNextStartedActivity();
        assertEquals(ZikirMatik.class.getName(), zikir.getComponent().getClassName());
        assertEquals(rahman.getId(), zikir.getIntExtra("id", 0));
    }

    @Test
    public void favouritesListExactlyTheFavouritesElseFallBack() {
        Anasayfa activity = TestVeri.anasayfa();
        TestVeri.menudenSec(activity, R.id.nav_favori_esmalar);
        // With no favourites the item shows a toast, and the main frame keeps today's esmas
        // instead of showing an empty list.
        assertEquals("Henüz Fevorilerinize Esma Eklemediniz", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.main_frame_content) instanceof GununEsmalari);

        EsmalarHelper helper = new EsmalarHelper(context);
        List<EsmaulHusnaModel> hepsi = helper.GetEsmaulHusna("TR", 0);
        // After two esmas are marked, the list holds exactly those two, titled onek-esma, in that
        // order.
        helper.UpdateEsmaFavori(1, hepsi.get(5).getId());
        helper.UpdateEsmaFavori(1, hepsi.get(40).getId());
        TestVeri.menudenSec(activity, R.id.nav_favori_esmalar);
        RecyclerView liste = activity.findViewById(R.id.listeFavoriEsmalar);
        assertNotNull(liste);
        assertEquals(2, liste.getAdapter().getItemCount());
        List<String> beklenen = new ArrayList<>();
        beklenen.add(hepsi.get(5).getOnek() + "-" + hepsi.get(5).getEsma());
        beklenen.add(hepsi.get(40).getOnek() + "-" + hepsi.get(40).getEsma());
        assertEquals(beklenen, basliklar(liste));
    }
}
