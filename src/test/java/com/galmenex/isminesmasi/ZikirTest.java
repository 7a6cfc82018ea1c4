/*
 * Covers the zikir counter and its history with two Robolectric tests, each starting from tables
 * seeded in setUp. The first goes from Anasayfa through the esma list and EsmaDetay to ZikirMatik,
 * using TestVeri.sonraki to build each activity from the intent that the previous one started. It
 * taps the counter past one full round and checks that a back press stores one history row holding
 * every tap. The second checks the fallback when the history is empty. It then inserts rows
 * directly and checks how the history list orders, formats and deletes them.
 */
package com.galmenex.isminesmasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galmenex.isminesmasi.databases.EsmalarHelper;
import com.galmenex.isminesmasi.databases.ZikirGecmisiHelper;
import com.galmenex.isminesmasi.fragments.GununEsmalari;
import com.galmenex.isminesmasi.models.EsmaulHusnaModel;
import com.galmenex.isminesmasi.models.ZikirGecmisiModel;
import com.galmenex.isminesmasi.views.EsmaDetay;
import com.galmenex.isminesmasi.views.ZikirMatik;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J9 the zikir counter and J10 its history. */
@RunWith(RobolectricTestRunner.class)
public class ZikirTest {
    /**
     * The helpers built on the application context read the same database as the activities under
     * test.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Both tables are seeded before every test, as each test starts from a fresh application.
        TestVeri.doldur();
    }

    /**
     * Takes any root, so it serves for the counter's decor view and for a single list row alike.
     */
    private static String metin(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void zikirMatikCountsDownRefillsAndSavesOnBack() {
        Anasayfa anasayfa = TestVeri.anasayfa();
        TestVeri.menudenSec(anasayfa, R.id.nav_esmaulhusna);
        ((RecyclerView) anasayfa.findViewById(R.id.listeEsmaulHusna)).getChildAt(0).performClick();
        EsmaDetay detay = TestVeri.sonraki(anasayfa, EsmaDetay.class);
        detay.findViewById(R.id.esma_detay_zikirButon).performClick();
        ZikirMatik zikir = TestVeri.sonraki(detay, ZikirMatik.class);
        View root = zikir.getWindow().getDecorView();
        assertEquals("الله", metin(root, R.id.zikimatik_arapca));
        assertEquals("Yâ-Allah", metin(root, R.id.zikirmatik_turkce));
        assertEquals("66", metin(root, R.id.zikirmatik_toplam));

        View sayac = zikir.findViewById(R.id.zikirLerimSayacButon);
        // Each tap raises the counter and lowers the remaining total: after one tap they read 1
        // and 65.
        sayac.performClick();
        assertEquals("1", metin(root, R.id.zikirLerimSayacButon));
        assertEquals("65", metin(root, R.id.zikirmatik_toplam));
        // Sixty-four more taps, i from 2 to 65, make 65 in all, so the total reads 1.
        for (int i = 2; i <= 65; i++) {
            sayac.performClick();
        }
        assertEquals("1", metin(root, R.id.zikirmatik_toplam));
        // The 66th tap completes a round: the counter resets to 0, the total refills to 66 and the
        // round count reads 1.
        sayac.performClick();
        assertEquals("0", metin(root, R.id.zikirLerimSayacButon));
        assertEquals("66", metin(root, R.id.zikirmatik_toplam));
        assertEquals("1", metin(root, R.id.zikirmatik_kalan));
        // A 67th tap starts the next round, so the stored count is 66 plus 1, or 67.
        sayac.performClick();

        // The back press both stores the row and finishes the activity.
        zikir.onBackPressed();
        assertTrue(zikir.isFinishing());
        List<ZikirGecmisiModel> gecmis = new ZikirGecmisiHelper(context).ZikirGecmisi();
        assertEquals(1, gecmis.size());
        assertEquals(67, gecmis.get(0).getSure());
        assertEquals("Allah", new EsmalarHelper(context).GetEsmaByID(gecmis.get(0).getEsmaid()).getEsma());

        // Without a tap nothing is saved.
        detay.findViewById(R.id.esma_detay_zikirButon).performClick();
        TestVeri.sonraki(detay, ZikirMatik.class).onBackPressed();
        assertEquals(1, new ZikirGecmisiHelper(context).ZikirSayi());
    }

    @Test
    public void historyListsRowsDeletesThemAndFallsBackWhenEmpty() {
        Anasayfa anasayfa = TestVeri.anasayfa();
        TestVeri.menudenSec(anasayfa, R.id.nav_zikir_gecmisi);
        // With no history, the menu item shows a toast and leaves GununEsmalari in the main frame.
        assertEquals("Zikir Geçmişiniz Mevcut Değildir", ShadowToast.getTextOfLatestToast());
        assertTrue(anasayfa.getFragmentManager().findFragmentById(R.id.main_frame_content) instanceof GununEsmalari);

        List<EsmaulHusnaModel> esmalar = new EsmalarHelper(context).GetEsmaulHusna("TR", 0);
        ZikirGecmisiHelper helper = new ZikirGecmisiHelper(context);
        // Rows go in for esma indices 1 and 2 with counts 10 and 20; the second row has the later
        // date.
        for (int i = 1; i <= 2; i++) {
            ZikirGecmisiModel satir = new ZikirGecmisiModel();
            satir.setEsmaid(esmalar.get(i).getId());
            satir.setTarih("2026-12-1" + i + " 10:00:00");
            satir.setSure(10 * i);
            helper.AddZikir(satir);
        }
        // The menu item is chosen again after the inserts, so the list is built from the filled
        // table.
        TestVeri.menudenSec(anasayfa, R.id.nav_zikir_gecmisi);
        RecyclerView liste = anasayfa.findViewById(R.id.listeZikirGecmisi);
        assertEquals(2, liste.getAdapter().getItemCount());
        // The row inserted last, at esma index 2 with count 20 and the later date, is listed
        // first.
        View ilk = liste.getChildAt(0);
        assertEquals("Er-Rahîm", metin(ilk, R.id.zikir_gecmisi_baslik));
        assertEquals("2026-12-12 10:00:00", metin(ilk, R.id.zikir_gecmisi_tarih));
        assertEquals("20 defa", metin(ilk, R.id.zikir_gecmisi_sure));

        // Deleting removes the row from both the adapter and the table, which leaves the row with
        // count 10.
        ilk.findViewById(R.id.zikir_gecmisi_silButon).performClick();
        assertEquals(1, liste.getAdapter().getItemCount());
        List<ZikirGecmisiModel> kalan = helper.ZikirGecmisi();
        assertEquals(1, kalan.size());
        assertEquals(10, kalan.get(0).getSure());
    }
}
