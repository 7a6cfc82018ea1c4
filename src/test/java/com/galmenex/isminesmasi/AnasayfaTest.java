/*
 * Robolectric tests that drive the main screen, Anasayfa, through its drawer items, options menu
 * and back key, and check what each one starts or shows. Each test gets a fresh activity from
 * TestVeri.anasayfa(). It then reads the started intents and the raised dialogs from Robolectric's
 * shadows, and idles the looper after a click that posts work.
 */
package com.galmenex.isminesmasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.Switch;

import com.galmenex.isminesmasi.libs.AhbkApplicationConfig;
import com.galmenex.isminesmasi.views.Ayarlar;
import com.galmenex.isminesmasi.views.Hakkimizda;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Drawer items that show no screen, the options menu and back on the main screen (J12 to J15). */
@RunWith(RobolectricTestRunner.class)
public class AnasayfaTest {
    /**
     * Shared tail of the store address, so the share text and the market link are checked against
     * the same id.
     */
    private static final String MAGAZA = "details?id=com.galmenex.isminesmasi";

    @Test
    public void paylasChooserCarriesTheStoreLink() {
        Anasayfa activity = TestVeri.anasayfa();
        TestVeri.menudenSec(activity, R.id.nav_paylas);
        // The share item wraps its send intent in a chooser, so the real intent is read from the
        // chooser's EXTRA_INTENT extra.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent paylas = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, paylas.getAction());
        assertEquals("https://play.google.com/store/apps/" + MAGAZA, paylas.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void puanVerOpensTheMarket() {
        Anasayfa activity = TestVeri.anasayfa();
        TestVeri.menudenSec(activity, R.id.nav_puanver);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Uygulamamızı değerlendirmeyi unutmayın", shadowOf(dialog).getMessage().toString());
        // Only the positive button leads on to the market; idling lets the click's work run before
        // the started intent is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestVeri.idle();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://" + MAGAZA, market.getDataString());
    }

    @Test
    public void optionsMenuOpensSettingsAboutAndTerms() {
        Anasayfa activity = TestVeri.anasayfa();
        shadowOf(activity).clickMenuItem(R.id.menu_hakkimizda);
        TestVeri.sonraki(activity, Hakkimizda.class);
        shadowOf(activity).clickMenuItem(R.id.menu_sozlesme);
        // The terms item opens a web address rather than a screen of the app, so its data string
        // is what is checked.
        assertEquals("https://terms.example/p/site-kullanim-sartlari.html", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.menu_ayarlar);
        Ayarlar ayarlar = TestVeri.sonraki(activity, Ayarlar.class);
        Switch esnasi = ayarlar.findViewById(R.id.tesbihat_esnasi_titresim);
        // The during-count vibration switch starts on. One click turns it off and writes that to
        // AhbkApplicationConfig, while the reset vibration flag stays on, so each switch drives
        // only its own setting.
        assertTrue(esnasi.isChecked());
        esnasi.performClick();
        assertFalse(esnasi.isChecked());
        assertFalse(new AhbkApplicationConfig(ayarlar).isTesbihatEsnasiTitresim());
        assertTrue(new AhbkApplicationConfig(ayarlar).isTesbihatSifirlaTitresim());
    }

    @Test
    public void backClosesTheDrawerElseAsksBeforeExit() {
        Anasayfa activity = TestVeri.anasayfa();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        // The drawer slides shut: move the clock past the slide, let it settle as a frame would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll advances the slide the way a drawn frame does, so the open state read
        // below reflects the finished close.
        drawer.computeScroll();
        TestVeri.idle();
        // A back press that closes the drawer must not also raise the exit dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Programdan çıkmak istiyor musunuz?", shadowOf(dialog).getMessage().toString());
        // The negative button only dismisses the dialog; the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestVeri.idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
