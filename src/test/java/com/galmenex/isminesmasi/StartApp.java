/*
 * Runs the app end to end under Robolectric, with native graphics so views draw real pixels. It
 * starts AppServer on loopback and routes the app's plain HTTP to it through the JVM proxy
 * properties. It then launches whatever activity the manifest names as launcher, accepts the
 * agreement, waits for seeding, builds the activity the splash started and opens the FAQ from the
 * drawer. After each step, show idles the main looper and renders the window into a PNG. It also
 * prints and dismisses any showing alert dialog and prints every visible non-empty text.
 */
package com.galmenex.isminesmasi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galmenex.isminesmasi.libs.AhbkApplicationConfig;

import appserver.AppServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The start command (README), not a test: starts the server stand-in and points the app at it,
 * starts the launcher activity the way a launcher does, accepts the agreement, follows the app to
 * Anasayfa and its FAQ screen, and for each screen writes a PNG under target/ and prints the texts
 * it shows and the message of a dialog on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // These must be set before the app opens any connection; port 0 lets the system pick a
        // free port, which start() returns.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(
                new AppServer(0, Paths.get("src/main/assets"), Paths.get("stubs/appserver")).start()));
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the launcher intent from the manifest, so the code does not
        // name the first activity.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        show(splash, "target/start-1-splash.png");

        ((CheckBox) splash.findViewById(R.id.sozlesmeClick)).setChecked(true);
        splash.findViewById(R.id.sozlesmeKabul).performClick();
        // The seeding runs on a real thread; it clears the first-launch flag when it is done.
        AhbkApplicationConfig config = new AhbkApplicationConfig(context);
        TestVeri.bekle(() -> !config.isFirstTimeLaunch());
        // The next activity is started only after a delay, so the clock is moved forward five
        // seconds once seeding is done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // It is built with the started intent, so any extras reach it as they would on a device.
        Activity anasayfa = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        show(anasayfa, "target/start-2-anasayfa.png");
        ((NavigationView) anasayfa.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_sss, 0);
        show(anasayfa, "target/start-3-sss.png");
    }

    /**
     * Idling first lets layout run; createBitmap throws on a zero width or height, which is what
     * an unlaid decor view would give.
     */
    private static void show(Activity activity, String png) throws Exception {
        TestVeri.idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + png + ")");
        // The latest dialog may belong to an earlier screen, so only one still showing is printed.
        // Dismissing it keeps the next screen from reporting it again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            System.out.println("  [" + shadowOf((AlertDialog) dialog).getMessage() + "]");
            dialog.dismiss();
        }
        texts(root);
    }

    /**
     * Walks the tree depth first in child order. isShown is false when the view or any ancestor is
     * not visible, so whole hidden subtrees, such as the accepted splash controls, print nothing.
     */
    private static void texts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
