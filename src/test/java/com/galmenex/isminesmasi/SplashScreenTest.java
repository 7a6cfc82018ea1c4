/*
 * Drives the splash activity through a first launch and then a later launch in one Robolectric
 * test. On the first launch the accept button refuses to continue until the checkbox is ticked.
 * Accepting then hides the controls and starts seeding on a background thread, which the test
 * awaits through the first-launch flag. It checks that the esma and name tables are full before
 * Anasayfa is started. A second activity sees the same database and preferences, so it must skip
 * the controls and insert nothing again.
 */
package com.galmenex.isminesmasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.galmenex.isminesmasi.databases.EsmalarHelper;
import com.galmenex.isminesmasi.databases.isimlerHelper;
import com.galmenex.isminesmasi.libs.AhbkApplicationConfig;
import com.galmenex.isminesmasi.views.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J1: the agreement on first launch, seeding, and later launches. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void agreementSeedsOnceAndOpensAnasayfa() throws Exception {
        // setup() runs create, start and resume, so the layout is in place; with the flag still
        // set, the accept controls are shown.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        View kabul = splash.findViewById(R.id.sozlesmeKabul);
        assertEquals(View.VISIBLE, kabul.getVisibility());

        splash.findViewById(R.id.sozlesmeLink).performClick();
        // getNextStartedActivity pops the link intent, so it cannot be mistaken for a later
        // Anasayfa start.
        Intent link = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://terms.example/p/site-kullanim-sartlari-lutfen-sitemizi.html", link.getDataString());

        kabul.performClick();
        assertEquals("Lütfen öncelikle kullanıcı sözleşmesini kabul ediniz !!!", ShadowToast.getTextOfLatestToast());
        // Six seconds is more than the five that later bring up Anasayfa, so a null here shows
        // that the unticked click scheduled nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(View.VISIBLE, kabul.getVisibility());

        ((CheckBox) splash.findViewById(R.id.sozlesmeClick)).setChecked(true);
        kabul.performClick();
        assertEquals(View.INVISIBLE, kabul.getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.sozlesmeLink).getVisibility());
        AhbkApplicationConfig config = new AhbkApplicationConfig(splash);
        // Seeding runs on a real thread that idleFor does not drive, so bekle polls in real time
        // for up to 60 seconds until the flag is cleared.
        TestVeri.bekle(() -> !config.isFirstTimeLaunch());
        assertEquals(99, new EsmalarHelper(splash).GetEsmaulHusna("TR", 0).size());
        // The last name of the file is there, so the whole file was read.
        assertEquals(1, new isimlerHelper(splash).checkIsimByIsim("nur"));
        // Anasayfa is started only after a delay, so the main looper's clock is moved forward five
        // seconds first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Anasayfa.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // A later launch skips the controls and seeds nothing again.
        SplashScreen sonraki = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(View.INVISIBLE, sonraki.findViewById(R.id.sozlesmeKabul).getVisibility());
        assertEquals(View.INVISIBLE, sonraki.findViewById(R.id.sozlesmeClick).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Anasayfa.class.getName(), shadowOf(sonraki).getNextStartedActivity().getComponent().getClassName());
        // A count of 1 rather than 2 for the same name shows that the second launch did not insert
        // the names again.
        assertEquals(1, new isimlerHelper(RuntimeEnvironment.getApplication()).checkIsimByIsim("nur"));
        assertEquals(99, new EsmalarHelper(sonraki).GetEsmaulHusna("TR", 0).size());
    }
}
