/*
 * Tests the large home-screen widget end to end: Robolectric's widget host places BuyukWidget, the
 * test clicks views of the inflated widget, and each click's broadcast reaches the provider, which
 * redraws the views read back as text. The widget's state lives in AhbkWidgetConfig (today's ids,
 * the current esma, counter, target amount, completed rounds). Tests read and set that state
 * directly to reach cases such as the last tap of a round. The vibration length is measured after
 * each tap to check the Ayarlar flags.
 */
package com.galmenex.isminesmasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.galmenex.isminesmasi.databases.EsmalarHelper;
import com.galmenex.isminesmasi.databases.ZikirGecmisiHelper;
import com.galmenex.isminesmasi.libs.AhbkWidgetConfig;
import com.galmenex.isminesmasi.models.EsmaulHusnaModel;
import com.galmenex.isminesmasi.models.ZikirGecmisiModel;
import com.galmenex.isminesmasi.views.Ayarlar;
import com.galmenex.isminesmasi.widgets.BuyukWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowVibrator;

import java.util.ArrayList;
import java.util.List;

/** J16: the home-screen widget, placed by Robolectric's widget host and tapped through its views. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BuyukWidgetTest.WidgetHost.class)
public class BuyukWidgetTest {

    /** The widget host: updates by provider reach each placed widget, as a launcher does. */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Routes an update addressed by provider name to every widget id placed for that
            // provider, so redraws BuyukWidget sends that way reach the view the test holds.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private Context context;
    private AhbkWidgetConfig config;
    /**
     * The inflated view of the placed widget; yerlestir sets it and metin and dokun read it, so
     * yerlestir must run first in each test.
     */
    private View widget;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        config = new AhbkWidgetConfig(context);
    }

    private void yerlestir() {
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(context));
        // The returned view already shows the provider's first update, which the first test reads
        // without any tap.
        widget = host.getViewFor(host.createWidget(BuyukWidget.class, R.layout.buyuk_widget));
    }

    private String metin(int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    /** Taps a view of the widget: its PendingIntent is broadcast to BuyukWidget. */
    private long dokun(int id) {
        // Resetting first ties the returned milliseconds to this tap alone; 0 means nothing
        // vibrated.
        ShadowVibrator.reset();
        widget.findViewById(id).performClick();
        TestVeri.idle();
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        return shadowOf(vibrator).getMilliseconds();
    }

    private List<String> gununArapcalari() {
        List<String> arapca = new ArrayList<>();
        // Copying the stored set into a list fixes one iteration order for indexing, the order the
        // tests expect the title taps to follow, so index 0 is the esma shown first.
        for (String id : new ArrayList<>(config.getGununEsmalari())) {
            arapca.add(new EsmalarHelper(context).GetEsmaByID(Integer.parseInt(id)).getArapcasi());
        }
        return arapca;
    }

    @Test
    public void placedBeforeTheAppItSeedsAndShowsOneOfTodaysEsmas() {
        yerlestir();
        // No seeding call comes before this test, so the widget fills today's ids itself, and the
        // current esma's gunu must be today.
        EsmaulHusnaModel esma = new EsmalarHelper(context).GetEsmaByID(config.getZikirId());
        assertEquals(TestVeri.bugun(), esma.getGunu());
        assertEquals(gununArapcalari().get(0), metin(R.id.widget_zikir_arapca));
        assertEquals("Yâ-" + esma.getEsma(), metin(R.id.widget_zikir_turkce));
        // The target count is the esma's ebced value, so the remaining count starts equal to it
        // and the counter starts at 0.
        assertEquals(String.valueOf(esma.getEbceddegeri()), metin(R.id.widget_zikir_miktari));
        assertEquals("0", metin(R.id.widget_zikir_sayac));
        assertEquals("0", metin(R.id.widget_cekilen_zikir));
        assertEquals(String.valueOf(esma.getEbceddegeri()), metin(R.id.widget_kalan_zikir));
    }

    @Test
    public void tappingTheCountCountsAndCompletesARound() {
        TestVeri.doldur();
        yerlestir();
        int miktar = config.getZikirMiktari();
        // With the flag on, one tap vibrates for 50 ms, raises counter and total to 1 and leaves
        // miktar - 1 to go.
        assertEquals(50, dokun(R.id.widget_zikir_sayac));
        assertEquals("1", metin(R.id.widget_zikir_sayac));
        assertEquals("1", metin(R.id.widget_cekilen_zikir));
        assertEquals(String.valueOf(miktar - 1), metin(R.id.widget_kalan_zikir));

        // Setting the counter one short of the target makes the next tap finish a round: the
        // counter wraps to 0, the total keeps counting to 2, the remaining count returns to the
        // full amount and one round is recorded.
        config.setZikirSayac(miktar - 1);
        dokun(R.id.widget_zikir_sayac);
        assertEquals("0", metin(R.id.widget_zikir_sayac));
        assertEquals("2", metin(R.id.widget_cekilen_zikir));
        assertEquals(String.valueOf(miktar), metin(R.id.widget_kalan_zikir));
        assertEquals(1, config.getTamamlananTur());
    }

    @Test
    public void resetSavesWhatWasCountedAndZeroes() {
        TestVeri.doldur();
        yerlestir();
        assertEquals(50, dokun(R.id.reset_buton));
        // A reset with nothing counted still vibrates but writes no history row.
        assertEquals(0, new ZikirGecmisiHelper(context).ZikirSayi());

        for (int i = 0; i < 3; i++) {
            dokun(R.id.widget_zikir_sayac);
        }
        dokun(R.id.reset_buton);
        assertEquals("0", metin(R.id.widget_zikir_sayac));
        assertEquals("0", metin(R.id.widget_cekilen_zikir));
        assertEquals(metin(R.id.widget_zikir_miktari), metin(R.id.widget_kalan_zikir));
        List<ZikirGecmisiModel> gecmis = new ZikirGecmisiHelper(context).ZikirGecmisi();
        assertEquals(1, gecmis.size());
        // The saved row carries the 3 taps and the current esma id, and the history screen shows
        // it as "3 defa".
        assertEquals(3, gecmis.get(0).getSure());
        assertEquals(config.getZikirId(), gecmis.get(0).getEsmaid());

        Anasayfa anasayfa = TestVeri.anasayfa();
        TestVeri.menudenSec(anasayfa, R.id.nav_zikir_gecmisi);
        View satir = ((RecyclerView) anasayfa.findViewById(R.id.listeZikirGecmisi)).getChildAt(0);
        assertEquals("3 defa", ((TextView) satir.findViewById(R.id.zikir_gecmisi_sure)).getText().toString());

        // A reset right after a completed round still saves the taps of that round.
        config.setZikirSayac(config.getZikirMiktari() - 1);
        dokun(R.id.widget_zikir_sayac);
        dokun(R.id.reset_buton);
        // After the wrap the counter is 0, yet the newest row, get(0), holds 1: the reset saves
        // the tapped total, not the counter.
        assertEquals(1, new ZikirGecmisiHelper(context).ZikirGecmisi().get(0).getSure());
    }

    @Test
    public void tappingTheTitleMovesToTheNextOfTodaysEsmas() {
        TestVeri.doldur();
        yerlestir();
        List<String> arapca = gununArapcalari();
        // At least two esmas today are needed to observe a move.
        assertTrue(arapca.size() > 1);
        dokun(R.id.widget_zikir_sayac);
        assertEquals(50, dokun(R.id.widget_zikir_arapca));
        assertEquals(arapca.get(1), metin(R.id.widget_zikir_arapca));
        // Moving to another esma clears the total counted and resets the remaining count to the
        // new esma's ebced value.
        assertEquals("0", metin(R.id.widget_cekilen_zikir));
        EsmaulHusnaModel esma = new EsmalarHelper(context).GetEsmaByID(config.getZikirId());
        assertEquals(arapca.get(1), esma.getArapcasi());
        assertEquals("Yâ-" + esma.getEsma(), metin(R.id.widget_zikir_turkce));
        assertEquals(String.valueOf(esma.getEbceddegeri()), metin(R.id.widget_kalan_zikir));
        for (int i = 2; i < arapca.size(); i++) {
            dokun(R.id.widget_zikir_arapca);
        }
        assertEquals(arapca.get(arapca.size() - 1), metin(R.id.widget_zikir_arapca));
        dokun(R.id.widget_zikir_arapca);
        // After the last esma the title wraps back to the first.
        assertEquals(arapca.get(0), metin(R.id.widget_zikir_arapca));
    }

    @Test
    public void aFlagTurnedOffInAyarlarStopsThatVibration() {
        TestVeri.doldur();
        yerlestir();
        Ayarlar ayarlar = Robolectric.buildActivity(Ayarlar.class).setup().get();
        ayarlar.findViewById(R.id.tesbihat_esnasi_titresim).performClick();
        // With only the during-count switch off, the count tap gives 0 ms but still counts, while
        // the reset and title taps still vibrate for 50 ms.
        assertEquals(0, dokun(R.id.widget_zikir_sayac));
        assertEquals("1", metin(R.id.widget_zikir_sayac));
        assertEquals(50, dokun(R.id.reset_buton));
        assertEquals(50, dokun(R.id.widget_zikir_arapca));
    }
}
