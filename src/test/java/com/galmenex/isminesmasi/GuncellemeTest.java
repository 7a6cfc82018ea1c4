/*
 * Tests the data update run when the main screen opens. An AppServer on a free port serves files
 * from the assets folder and a data folder, and the app reaches it through the http.proxyHost and
 * http.proxyPort system properties. The version in version.json decides the case: a newer one than
 * the stored version clears and reloads the tables and shows a message, while the same version, or
 * no server at all, changes nothing. tearDown clears the proxy and stops the server so no test
 * leaks into the next.
 */
package com.galmenex.isminesmasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galmenex.isminesmasi.databases.EsmalarHelper;
import com.galmenex.isminesmasi.databases.SikcaSorulanSorularHelper;
import com.galmenex.isminesmasi.databases.isimlerHelper;
import com.galmenex.isminesmasi.libs.AhbkApplicationConfig;
import com.galmenex.isminesmasi.models.isimlerModel;
import com.galmenex.isminesmasi.views.SoruCevapDetay;

import appserver.AppServer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** J3 the data update from the server stand-in, J11 the FAQ screen it fills. */
@RunWith(RobolectricTestRunner.class)
public class GuncellemeTest {
    private Context context;
    /**
     * Null until sunucuyuBaslat runs, which is why tearDown checks it before stopping.
     */
    private AppServer server;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (server != null) {
            server.stop();
        }
    }

    private int sunucuyuBaslat() throws Exception {
        return sunucuyuBaslat(Paths.get("stubs/appserver"));
    }

    private int sunucuyuBaslat(Path veri) throws Exception {
        // Port 0 lets the server pick a free port; start() returns the port it bound, which
        // becomes the proxy port.
        server = new AppServer(0, Paths.get("src/main/assets"), veri);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.start()));
        // Returns the version the server will report, read from the same file, so tests compare
        // against it rather than a fixed number.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/appserver/version.json")), "UTF-8")).getInt("version");
    }

    /** Marks that a reload would wipe: a favourite and a name saved by a query. */
    private void isaretle() {
        // Esma 1 becomes a favourite and selin a saved name: a reload must remove both, and an
        // unchanged version must keep them.
        new EsmalarHelper(context).UpdateEsmaFavori(1, 1);
        isimlerModel isim = new isimlerModel();
        isim.setIsim("selin");
        isim.setEbceddegeri(142);
        isim.setDil("TR");
        new isimlerHelper(context).AddIsim(isim);
    }

    private static String mesaj() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Null means no dialog was raised at all.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void aNewerServerVersionReloadsEverything() throws Exception {
        TestVeri.doldur();
        isaretle();
        int surum = sunucuyuBaslat();
        TestVeri.anasayfa();
        assertEquals("Veri Tabanı Güncellenmiştir.", mesaj());
        // After the reload the stored version equals the server's, all 99 esmas are back with no
        // favourite, selin is gone, nur is present and the FAQ table holds 4 questions.
        assertEquals(surum, new AhbkApplicationConfig(context).GetVersion());
        assertEquals(99, new EsmalarHelper(context).GetEsmaulHusna("TR", 0).size());
        assertEquals(0, new EsmalarHelper(context).GetSayiByFavoriEsma("TR"));
        assertEquals(0, new isimlerHelper(context).checkIsimByIsim("selin"));
        assertEquals(1, new isimlerHelper(context).checkIsimByIsim("nur"));
        assertEquals(4, new SikcaSorulanSorularHelper(context).GetSorular().size());
    }

    @Test
    public void aListTheServerFailsToGiveDoesNotStopTheApp() throws Exception {
        TestVeri.doldur();
        Path veri = Files.createTempDirectory("sunucu");
        Files.copy(Paths.get("stubs/appserver/version.json"), veri.resolve("version.json"));
        // Without sss.json the server drops the request for the FAQ list.
        sunucuyuBaslat(veri);
        TestVeri.anasayfa();
        assertEquals(99, new EsmalarHelper(context).GetEsmaulHusna("TR", 0).size());
        // The failed FAQ request leaves that table empty, yet the esma reload still completes.
        assertEquals(0, new SikcaSorulanSorularHelper(context).GetSorular().size());
    }

    @Test
    public void theSameVersionChangesNothing() throws Exception {
        // Storing the server's version before the screen opens means the check finds nothing
        // newer, so no dialog appears and the marks survive.
        new AhbkApplicationConfig(context).setVersion(sunucuyuBaslat());
        TestVeri.doldur();
        isaretle();
        TestVeri.anasayfa();
        assertNull(mesaj());
        assertEquals(1, new EsmalarHelper(context).GetSayiByFavoriEsma("TR"));
        assertEquals(1, new isimlerHelper(context).checkIsimByIsim("selin"));
        assertEquals(0, new SikcaSorulanSorularHelper(context).GetSorular().size());
    }

    @Test
    public void withoutTheServerNothingChanges() {
        TestVeri.doldur();
        isaretle();
        TestVeri.anasayfa();
        assertNull(mesaj());
        // Without a server the stored version stays at its initial 0.
        assertEquals(0, new AhbkApplicationConfig(context).GetVersion());
        assertEquals(1, new EsmalarHelper(context).GetSayiByFavoriEsma("TR"));
        assertEquals(1, new isimlerHelper(context).checkIsimByIsim("selin"));
    }

    @Test
    public void faqListsTheServersQuestionsAndOpensOne() throws Exception {
        TestVeri.doldur();
        sunucuyuBaslat();
        Anasayfa anasayfa = TestVeri.anasayfa();
        TestVeri.menudenSec(anasayfa, R.id.nav_sss);
        RecyclerView liste = anasayfa.findViewById(R.id.listeSSS);
        JSONArray sorular = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/appserver/sss.json")), "UTF-8")).getJSONArray("data");
        // The list shows every row of the served sss.json.
        assertEquals(sorular.length(), liste.getAdapter().getItemCount());
        // The newest row comes first.
        JSONObject son = sorular.getJSONObject(sorular.length() - 1);
        assertEquals(son.getString("soru"), ((TextView) liste.getChildAt(0).findViewById(R.id.sss_row_soru)).getText().toString());

        // Tapping that first row opens its detail with the same question and answer.
        liste.getChildAt(0).performClick();
        SoruCevapDetay detay = TestVeri.sonraki(anasayfa, SoruCevapDetay.class);
        assertEquals(son.getString("soru"), ((TextView) detay.findViewById(R.id.soru_detay_soru)).getText().toString());
        assertEquals(son.getString("cevap"), ((TextView) detay.findViewById(R.id.soru_detay_cevap)).getText().toString());
    }
}
