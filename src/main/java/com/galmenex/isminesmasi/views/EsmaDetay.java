/*
 * Detail screen for one esma chosen by the int "id" extra: it reads the record through
 * EsmalarHelper, shows its Arabic text, a prefixed title and its description, and sets the star
 * icon from the stored favourite value. The star button flips that value in the database and the
 * zikir button opens ZikirMatik with the same id. helper, controllers and favori are assigned in
 * onCreate before the three helper methods run, because all of them use these fields.
 */
package com.galmenex.isminesmasi.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmenex.isminesmasi.R;
import com.galmenex.isminesmasi.databases.EsmalarHelper;
import com.galmenex.isminesmasi.libs.AhbkFormControllers;
import com.galmenex.isminesmasi.models.EsmaulHusnaModel;

public class EsmaDetay extends AppCompatActivity {
    EsmalarHelper helper;
    ImageView favori,bildirim;
    AhbkFormControllers controllers;
    int id;
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esma_detay);
        helper=new EsmalarHelper(this);
        controllers=new AhbkFormControllers(this);
        favori = (ImageView) findViewById(R.id.esma_detay_favoriButon);

        intent =getIntent();
        // A missing extra gives id 0, and every lookup below uses it as is.
        id =intent.getIntExtra("id",0);
        FavoriResimIslemleri();
        ButonIslemleri();
        EsmaBilgileriDoldur();

    }
    private void ButonIslemleri(){
        ImageView zikir= (ImageView) findViewById(R.id.esma_detay_zikirButon);
        favori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current favourite value from the database on each click, so repeated
                // clicks alternate: favori 0 writes 1 and shows star_on, any value above 0 writes
                // 0 and shows star_off.
                if(helper.GetEsmaByID(id).getFavori()>0){
                    helper.UpdateEsmaFavori(0,id);
                    favori.setImageResource(R.drawable.star_off);
                    controllers.Bildirim("Favorilerimden Çıkarıldı");
                }else{
                    helper.UpdateEsmaFavori(1,id);
                    favori.setImageResource(R.drawable.star_on);
                    controllers.Bildirim("Favorilerime Eklendi");
                }
            }
        });
        zikir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(EsmaDetay.this,ZikirMatik.class);
                // ZikirMatik gets the same esma id under the key "id".
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
    }

    private void EsmaBilgileriDoldur(){
        TextView arapca=(TextView)findViewById(R.id.esmaulhusna_detay_arapca);
        TextView turkce=(TextView)findViewById(R.id.esmaulhusna_detay_turkce);
        TextView aciklama=(TextView)findViewById(R.id.esmaulhusna_detay_aciklama);
        EsmaulHusnaModel model=helper.GetEsmaByID(id);
        arapca.setText(model.getArapcasi());
        // The title joins onek and esma with a hyphen, so onek "X" and esma "Y" give "X-Y".
        turkce.setText(model.getOnek()+"-"+model.getEsma());
        aciklama.setText(model.getAciklama());
    }
    private void FavoriResimIslemleri(){
        if(helper.GetEsmaByID(id).getFavori()>0){
            favori.setImageResource(R.drawable.star_on);
        }else{
            favori.setImageResource(R.drawable.star_off);
        }
    }
}
