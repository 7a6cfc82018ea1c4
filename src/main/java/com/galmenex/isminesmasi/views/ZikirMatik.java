/*
 * Counts taps for one esma, chosen by the int extra "id", showing its text and counting down from
 * its ebced value. onCreate loads the model, binds the views with TextviewIslemleri, and fills
 * them with VeriDoldur. Only then does it attach the tap listener, because SayacIslemleri reads
 * both the views and the model. Pressing Back stores the total tap count in the history table when
 * it is above zero.
 */
package com.galmenex.isminesmasi.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.galmenex.isminesmasi.R;
import com.galmenex.isminesmasi.databases.EsmalarHelper;
import com.galmenex.isminesmasi.databases.ZikirGecmisiHelper;
import com.galmenex.isminesmasi.libs.AhbkFormControllers;
import com.galmenex.isminesmasi.models.EsmaulHusnaModel;
import com.galmenex.isminesmasi.models.ZikirGecmisiModel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ZikirMatik extends AppCompatActivity {

    EsmalarHelper esmalarHelper;
    Intent intent;
    EsmaulHusnaModel model;
    ZikirGecmisiHelper zikirGecmisiHelper;

    TextView arapcaBaslik;
    TextView turkceBaslik;
    TextView ozet;
    TextView sayacButon;
    TextView kalanMiktar;
    TextView toplamMiktar;
    AhbkFormControllers controllers;
    /**
     * sayac restarts at 0 each round, while toplamZikir keeps every tap made on this screen and is
     * the value saved on Back.
     */
    private int sayac = 0;
    int toplamZikir = 0;
    int id = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zikir_matik);
        intent = getIntent();
        // A missing extra yields 0. Whatever GetEsmaByID returns goes to VeriDoldur, which leaves
        // the views untouched when it is null.
        id = intent.getIntExtra("id",0);
        model = new EsmalarHelper(ZikirMatik.this).GetEsmaByID(id);

        zikirGecmisiHelper = new ZikirGecmisiHelper(ZikirMatik.this);

        TextviewIslemleri();
        VeriDoldur(model);
        ZikirCek();

    }

    private void ZikirCek() {
        sayacButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SayacIslemleri();
            }
        });




    }//ZikirCekSonu

    private void TextviewIslemleri(){
        arapcaBaslik = (TextView) findViewById(R.id.zikimatik_arapca);
        turkceBaslik = (TextView) findViewById(R.id.zikirmatik_turkce);
        sayacButon = (TextView) findViewById(R.id.zikirLerimSayacButon);

        kalanMiktar = (TextView) findViewById(R.id.zikirmatik_kalan);
        toplamMiktar = (TextView) findViewById(R.id.zikirmatik_toplam);
    }

    private void VeriDoldur(EsmaulHusnaModel model){
        if(model !=null){
            try {
                arapcaBaslik.setText(model.getArapcasi());
                turkceBaslik.setText(model.getZikir_onek() + "-" + model.getEsma());
                toplamMiktar.setText(String.valueOf(model.getEbceddegeri()));
                sayacButon.setText("0");
                kalanMiktar.setText("0");
            }
            catch (NullPointerException e){
                e.printStackTrace();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * The countdown lives in toplamMiktar's text and the finished-round count in kalanMiktar's, so
     * both are parsed back from the views on every tap. With ebced 3, the countdown shows 2, then
     * 1. On reaching 0, kalanMiktar rises by 1 and the countdown refills to 3, while sayac goes 1,
     * 2, then back to 0.
     */
    private void SayacIslemleri(){
        toplamZikir = toplamZikir + 1;
        sayac = sayac+1;
        int toplam=Integer.parseInt(String.valueOf(toplamMiktar.getText()));

        if(toplam>0){
            toplam=toplam-1;
        }
        else {
            toplam=0;
        }

        if(toplam==0){
            kalanMiktar.setText(String.valueOf(Integer.parseInt(String.valueOf(kalanMiktar.getText()))+1));
            toplam=model.getEbceddegeri();
        }

        toplamMiktar.setText(String.valueOf(toplam));


        // sayac wraps at the ebced value on the same tap that refills the countdown, so both views
        // start a new round together.
        if(sayac==model.getEbceddegeri()){
            sayac=0;

        }
        sayacButon.setText(String.valueOf(sayac));


    }

    @Override
    public void onBackPressed() {
        // Nothing is written when no tap was made. The date text uses the default locale's month
        // and weekday names.
        if(toplamZikir>0){
            ZikirGecmisiModel zikirGecmisiModel = new ZikirGecmisiModel();
            zikirGecmisiModel.setEsmaid(model.getId());
            SimpleDateFormat sdf = new SimpleDateFormat(" MMMM dd EEEE yyyy HH:mm:ss");
            Date d = new Date();
            String tarih = sdf.format(d);
            zikirGecmisiModel.setTarih(tarih);
            zikirGecmisiModel.setSure(toplamZikir);
            zikirGecmisiHelper.AddZikir(zikirGecmisiModel);
        }
        finish();
    }
}
