/*
 * Main screen of the app. onCreate first runs AhbkGununEsmalariDoldur, then either shows an error
 * message when BaglantiKontrol fails or compares the server version with the stored config
 * version, and only after that builds the toolbar, the drawer and the navigation view. The first
 * fragment is GununEsmalari, placed in main_frame_content. Drawer items swap fragments in that
 * same container or call share and rate actions, and the options menu opens other activities or a
 * link. The ahbkFormControllers and controllers fields are created in onCreate and used later by
 * the handlers and dialogs.
 */
package com.galmenex.isminesmasi;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.galmenex.isminesmasi.databases.AhbkGununEsmalariDoldur;
import com.galmenex.isminesmasi.fragments.EsmaSorgulama;
import com.galmenex.isminesmasi.fragments.EsmaulHusna;
import com.galmenex.isminesmasi.fragments.FavoriEsmalar;
import com.galmenex.isminesmasi.fragments.GununEsmalari;
import com.galmenex.isminesmasi.fragments.SikcaSorulanSorular;
import com.galmenex.isminesmasi.fragments.ZikirGecmisi;
import com.galmenex.isminesmasi.libs.AhbkApplicationConfig;
import com.galmenex.isminesmasi.libs.AhbkDataControllers;
import com.galmenex.isminesmasi.libs.AhbkFormControllers;
import com.galmenex.isminesmasi.views.Ayarlar;
import com.galmenex.isminesmasi.views.Hakkimizda;

public class Anasayfa extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Not read anywhere in this class.
     */
    boolean permission = false;
    AhbkFormControllers ahbkFormControllers;
    AhbkDataControllers controllers;

    /**
     * Not read anywhere in this class.
     */
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Both helpers get this activity as their context, so they must be created after
        // super.onCreate and before the data steps below use them.
        ahbkFormControllers = new AhbkFormControllers(this);
        controllers = new AhbkDataControllers(this);

        new AhbkGununEsmalariDoldur(this).GununEsmalariDoldur(); //Bugünün esmalarını dolduruyoruz.
        //İnternet yoksa kullanıcıyı uyarıyoruz.
        if (!ahbkFormControllers.BaglantiKontrol()) {
            //İnternet yok uyarı mesajı veriyoruz
            ahbkFormControllers.HataMesaji();
        } else {
            // A newer data version on the server reloads the lists. The version is stored first,
            // because the database version reads the same key.
            AhbkApplicationConfig config = new AhbkApplicationConfig(this);
            // VersionKontroller runs before getProgramVersion is read, and getProgramVersion is
            // then read again to store the value.
            ahbkFormControllers.VersionKontroller();
            // The check is strictly greater than: with a server version of 5 and a stored 4, the
            // config becomes 5, DataYukle runs and the update message shows; 5 against 5, or
            // anything lower, does nothing.
            if (ahbkFormControllers.getProgramVersion() > config.GetVersion()) {
                config.setVersion(ahbkFormControllers.getProgramVersion());
                controllers.DataYukle();
                ahbkFormControllers.GuncellemeMesaji();
            }
        }

        // The layout is set only after the data and version steps, and every findViewById below
        // depends on it being set first.
        setContentView(R.layout.activity_anasayfa);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation button. syncState makes the icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        FragmentManager fragmentManager = getFragmentManager();
        // Runs on every onCreate, so a recreated activity always starts again on GununEsmalari.
        fragmentManager.beginTransaction().replace(R.id.main_frame_content, new GununEsmalari()).commit();


    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The first back press only closes an open drawer, and the exit question is asked only
        // when the drawer is already closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            CikisIslemleri();
        }
    }


    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();
        FragmentManager fragmentManager = getFragmentManager();

        if (id == R.id.nav_esmaulhusna) {
            fragmentManager.beginTransaction().replace(R.id.main_frame_content, new EsmaulHusna()).commit();
        } else if (id == R.id.nav_favori_esmalar) {
            fragmentManager.beginTransaction().replace(R.id.main_frame_content, new FavoriEsmalar()).commit();
        } else if (id == R.id.nav_paylas) {
            ahbkFormControllers.ProgramPaylas();
        } else if (id == R.id.nav_puanver) {
            Puanlama();
        } else if (id == R.id.nav_gunun_esmalari) {
            fragmentManager.beginTransaction().replace(R.id.main_frame_content, new GununEsmalari()).commit();
        } else if (id == R.id.nav_esma_sorgulama) {
            fragmentManager.beginTransaction().replace(R.id.main_frame_content, new EsmaSorgulama()).commit();
        } else if (id == R.id.nav_zikir_gecmisi) {
            fragmentManager.beginTransaction().replace(R.id.main_frame_content, new ZikirGecmisi()).commit();
        } else if (id == R.id.nav_sss) {
            fragmentManager.beginTransaction().replace(R.id.main_frame_content, new SikcaSorulanSorular()).commit();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Only the positive button does anything, calling PlayStoreAc. The negative button has an
     * empty body, so the dialog just closes.
     */
    private void Puanlama(){
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setMessage("Uygulamamızı değerlendirmeyi unutmayın")
                .setPositiveButton("Puan ver", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ahbkFormControllers.PlayStoreAc();
                    }
                })
                .setNegativeButton("Şimdi Değil", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        /*Geri Dön*/
                    }
                });
        ad.create();
        // Builder.show builds and displays a new dialog, so this call alone puts the dialog on
        // screen.
        ad.show();
    }

    /**
     * A confirm dialog. The positive button ends the whole process with System.exit(0), and the
     * negative one only closes the dialog.
     */
    private void CikisIslemleri() {

        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setMessage("Programdan çıkmak istiyor musunuz?")
                .setPositiveButton("Programdan Çık", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        System.exit(0);
                    }
                })
                .setNegativeButton("Şimdi Değil", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        /*Geri Dön*/
                    }
                });
        ad.create();
        ad.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Ayar menüsünü yüklüyoruz
        getMenuInflater().inflate(R.menu.ayar_menusu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_ayarlar:
                new AhbkFormControllers(this).StartNewActivity(Ayarlar.class);
                break;
            case R.id.menu_hakkimizda:
                new AhbkFormControllers(this).StartNewActivity(Hakkimizda.class);
                break;
            case R.id.menu_sozlesme:
                new AhbkFormControllers(this).LinkAc("https://terms.example/p/site-kullanim-sartlari.html");
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
