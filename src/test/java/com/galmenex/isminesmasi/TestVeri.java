package com.galmenex.isminesmasi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;

import com.galmenex.isminesmasi.databases.AhbkJsonVeriDoldur;
import com.galmenex.isminesmasi.libs.AhbkApplicationConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** Test helpers: the shipped data, seeding as the app does it, and driving the screens. */
public class TestVeri {
    static final Locale TR = new Locale("tr", "TR");

    /** Seeds both tables from the assets through the app's own filler, as a first launch does. */
    static void doldur() {
        Context context = RuntimeEnvironment.getApplication();
        AhbkJsonVeriDoldur doldur = new AhbkJsonVeriDoldur(context);
        doldur.EsmalarDoldur();
        doldur.IsimlerDoldur();
        new AhbkApplicationConfig(context).setFirstTimeLaunch(false);
    }

    static JSONArray asset(String name) throws Exception {
        return new JSONObject(AhbkJsonVeriDoldur.AssetJSONFile(name, RuntimeEnvironment.getApplication())).getJSONArray("data");
    }

    /** Today's weekday as the data writes it, from the JDK's Turkish day names. */
    static String bugun() {
        return new SimpleDateFormat("EEEE", TR).format(new Date()).toUpperCase(TR);
    }

    static String baslik(JSONObject esma) throws Exception {
        return esma.getString("onek").isEmpty() ? esma.getString("esma") : esma.getString("onek") + "-" + esma.getString("esma");
    }

    /** Waits in real time for work on a real background thread. */
    static void bekle(BooleanSupplier kosul) throws InterruptedException {
        long until = System.currentTimeMillis() + 60_000;
        while (!kosul.getAsBoolean() && System.currentTimeMillis() < until) {
            Thread.sleep(20);
        }
        assertTrue(kosul.getAsBoolean());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Anasayfa anasayfa() {
        return Robolectric.buildActivity(Anasayfa.class).setup().get();
    }

    static void menudenSec(Anasayfa activity, int id) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /** Starts the activity that the given one last started, as Android would. */
    static <T extends Activity> T sonraki(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
