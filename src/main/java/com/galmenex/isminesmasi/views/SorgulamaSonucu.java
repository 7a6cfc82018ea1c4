/*
 * Result screen that turns an entered name, and optionally a mother's name, into an esma.
 * EsmaHesabi normalises each name, takes its ebced value from the isimler table or computes it
 * with EsmaHesaplama and stores it, then asks EsmalarHelper.FindEsma for the esma matching the
 * single value or the sum of both. onCreate runs the view lookup, then this calculation, and only
 * when an esma was found sets the star icon and wires the zikir and favourite buttons. A banner ad
 * is always loaded, and Back opens Anasayfa.
 */
package com.galmenex.isminesmasi.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.galmenex.isminesmasi.Anasayfa;
import com.galmenex.isminesmasi.R;
import com.galmenex.isminesmasi.databases.EsmalarHelper;
import com.galmenex.isminesmasi.databases.isimlerHelper;
import com.galmenex.isminesmasi.libs.AhbkFormControllers;
import com.galmenex.isminesmasi.libs.EsmaHesaplama;
import com.galmenex.isminesmasi.models.EsmaulHusnaModel;
import com.galmenex.isminesmasi.models.isimlerModel;

public class SorgulamaSonucu extends AppCompatActivity {
    String gelenVeri=null, anneIsim,kendiIsim;
    TextView aciklama,arapcaBaslik,turkceBaslik, zikirYildizi,zikirGun,zikirMiktari, sorguIsim,sorguEsma;
    /**
     * Set by EsmaHesabi from FindEsma; it stays null when no esma matches, which both onCreate and
     * EsmaHesabi check.
     */
    EsmaulHusnaModel esmaModel;

    ImageView favori, zikir;
    /**
     * Copied from esmaModel in onCreate; the favourite listener reads and writes the record with
     * this id.
     */
    int id=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sorgulama_sonucu);
        // AtamaIslemleri must run first, because EsmaHesabi writes into the views it assigns, and
        // the later steps depend on the esmaModel that EsmaHesabi sets.
        AtamaIslemleri();
        GelenVeriIslemleri();

        // With no esma found, the zikir and favourite buttons are left without listeners.
        if(esmaModel != null) {
            zikirButonIslemleri();
            id=esmaModel.getId();
            // The initial star reflects the favori value loaded with the esma.
            if(esmaModel.getFavori()>0)
            {
                favori.setImageResource(R.drawable.star_on);
            }
            else{
                favori.setImageResource(R.drawable.star_off);
            }
            FavoriButonIslemleri();
        }
        AdView adView=(AdView)findViewById(R.id.adViewSorguSonucu);
        new AhbkFormControllers(this).BannerReklamGoster(adView);
    }
    private void GelenVeriIslemleri(){

        EsmaHesabi();
    }
    private void AtamaIslemleri(){
        arapcaBaslik=(TextView) findViewById(R.id.sorgu_sonuc_arapca);
        turkceBaslik=(TextView) findViewById(R.id.sorgu_sonuc_turkce);
        sorguIsim=(TextView) findViewById(R.id.sorgu_sonuc_isim);
        sorguEsma=(TextView) findViewById(R.id.sorgu_sonuc_esma);
        zikirGun=(TextView) findViewById(R.id.sorgu_sonuc_gun);
        zikirMiktari=(TextView) findViewById(R.id.sorgu_sonuc_miktar);
        zikirYildizi=(TextView) findViewById(R.id.sorgu_sonuc_yildiz);
        aciklama=(TextView) findViewById(R.id.sorgu_sonuc_aciklama);
        favori=(ImageView) findViewById(R.id.sorgu_sonuc_favori);
        zikir=(ImageView) findViewById(R.id.sorgu_sonuc_zikir);

    }

    private void EsmaHesabi(){
        isimlerHelper helper=new isimlerHelper(this);
        EsmalarHelper esmalarHelper=new EsmalarHelper(this);
        EsmaHesaplama esmaHesaplama=new EsmaHesaplama(this);
        int ebcedDegeriIsim, ebcedDegeriAnne;
        Intent intent=getIntent();
        String sonuc;
        // A missing "check" extra counts as true, so callers that want the single-name path must
        // pass false; the two-name path expects both "isim" and "anneisim" extras.
        boolean check=intent.getBooleanExtra("check",true);
        Log.e("CheckIntent: ",String.valueOf(check));
        if(check){
            String isim=intent.getStringExtra("isim");
            String anneIsim=intent.getStringExtra("anneisim");
            Log.e("AD", isim);
            Log.e("ISIM ARASTIRMA", String.valueOf(helper.checkIsimByIsim(isim.toLowerCase().trim())));
            // Names are lowercased and trimmed before every lookup and store, so " abc" and "abc"
            // map to one record; a known name reuses its stored ebced value, and an unknown one is
            // computed and saved so the next query finds it.
            if(helper.checkIsimByIsim(isim.toLowerCase().trim())>0){
                ebcedDegeriIsim=helper.getIsimByIsim(isim.toLowerCase().trim()).getEbceddegeri();
                Log.e("isimEbced: ", String.valueOf(ebcedDegeriIsim));
            }
            else{
                isimlerModel modelIsim=new isimlerModel();
                ebcedDegeriIsim=esmaHesaplama.EbcedHesaplaTurkish(isim.toLowerCase().trim());
                Log.e("isimEbced: ", String.valueOf(ebcedDegeriIsim));
                modelIsim.setIsim(isim.toLowerCase().trim());
                modelIsim.setEbceddegeri(ebcedDegeriIsim);
                modelIsim.setDil("TR");
                modelIsim.setDurum(0);
                modelIsim.setFavori(0);
                helper.AddIsim(modelIsim);
            }
            // The mother's name goes through the same lookup, or compute and store, steps as the
            // first name.
            if(helper.checkIsimByIsim(anneIsim.toLowerCase().trim())>0){
                ebcedDegeriAnne=helper.getIsimByIsim(anneIsim.toLowerCase().trim()).getEbceddegeri();
                Log.e("AnneEbced: ", String.valueOf(ebcedDegeriAnne));
            }
            else{
                ebcedDegeriAnne=esmaHesaplama.EbcedHesaplaTurkish(anneIsim.toLowerCase().trim());
                isimlerModel modelIsim=new isimlerModel();
                modelIsim.setIsim(anneIsim.toLowerCase().trim());
                modelIsim.setEbceddegeri(ebcedDegeriAnne);
                modelIsim.setDil("TR");
                modelIsim.setDurum(0);
                modelIsim.setFavori(0);
                helper.AddIsim(modelIsim);
            }
            // The two values are added before the lookup: ebced values 200 and 150 search for the
            // esma with 350.
            esmaModel=esmalarHelper.FindEsma(ebcedDegeriIsim+ebcedDegeriAnne);
            // The label shown with the result marks that the mother's name was included.
            sonuc=isim +" (Anne ismi ile beraber)";
        }else{
            String isim = intent.getStringExtra("isim");

            // A count below 1 means the name is not stored yet; it is then computed, saved and
            // used for the lookup, otherwise the stored value is used.
            if (helper.checkIsimByIsim(isim.toLowerCase().trim()) < 1) {
                ebcedDegeriIsim = esmaHesaplama.EbcedHesaplaTurkish(isim.toLowerCase().trim());
                isimlerModel modelIsim = new isimlerModel();
                modelIsim.setIsim(isim.toLowerCase().trim());
                modelIsim.setEbceddegeri(ebcedDegeriIsim);
                modelIsim.setDil("TR");
                modelIsim.setDurum(0);
                modelIsim.setFavori(0);
                helper.AddIsim(modelIsim);
                esmaModel = esmalarHelper.FindEsma(ebcedDegeriIsim);
            } else {
                ebcedDegeriIsim = helper.getIsimByIsim(isim.toLowerCase().trim()).getEbceddegeri();
                esmaModel = esmalarHelper.FindEsma(ebcedDegeriIsim);
            }
            sonuc=isim;
        }


        // Without a match the views keep their layout text and only a null is logged.
        if (esmaModel != null) {
            arapcaBaslik.setText(esmaModel.getArapcasi());
            turkceBaslik.setText(esmaModel.getEsma());
            sorguEsma.setText(esmaModel.getEsma());
            sorguIsim.setText(sonuc);
            // The zikir amount shown is the esma's own ebced value.
            zikirMiktari.setText(String.valueOf(esmaModel.getEbceddegeri()));
            zikirGun.setText(esmaModel.getGunu());
            zikirYildizi.setText(esmaModel.getYildizi());
            // This screen shows the short ozet text, not aciklama.
            aciklama.setText(esmaModel.getOzet());
        }
        else{
            Log.e("Sonuc",String.valueOf(esmaModel));
        }
    }
    private void zikirButonIslemleri(){
        zikir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ZikirMatik with the esma id under the key "id".
                new AhbkFormControllers(SorgulamaSonucu.this).StartNewActivity(ZikirMatik.class,"id",esmaModel.getId());
            }
        });
    }
    private void FavoriButonIslemleri(){
        favori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EsmalarHelper helper=new EsmalarHelper(SorgulamaSonucu.this);
                AhbkFormControllers formControllers=new AhbkFormControllers(SorgulamaSonucu.this);
                // The favourite value is read fresh from the database on each click, so 0 becomes
                // 1 with star_on and any positive value becomes 0 with star_off.
                if(helper.GetEsmaByID(id).getFavori()>0){
                    helper.UpdateEsmaFavori(0,id);
                    favori.setImageResource(R.drawable.star_off);
                    formControllers.Bildirim("Favorilerimden Çıkarıldı");
                }else{
                    helper.UpdateEsmaFavori(1,id);
                    favori.setImageResource(R.drawable.star_on);
                    formControllers.Bildirim("Favorilerime Eklendi");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back starts Anasayfa and then lets the default handling finish this screen.
        new AhbkFormControllers(this).StartNewActivity(Anasayfa.class);
        super.onBackPressed();
    }
}
