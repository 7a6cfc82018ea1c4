/*
 * Shows one question and its answer: it loads a banner ad, reads the int "id" extra, fetches that
 * record through SikcaSorulanSorularHelper.GetSSSByID and copies its soru and cevap text into two
 * TextViews.
 */
package com.galmenex.isminesmasi.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.galmenex.isminesmasi.R;
import com.galmenex.isminesmasi.databases.SikcaSorulanSorularHelper;
import com.galmenex.isminesmasi.libs.AhbkFormControllers;
import com.galmenex.isminesmasi.models.SikcaSorulanSorularModel;

public class SoruCevapDetay extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soru_cevap_detay);
        AdView adView=(AdView)findViewById(R.id.adViewSoruCevapDetay);
        new AhbkFormControllers(this).BannerReklamGoster(adView);
        VeriDoldur();
    }

    private void VeriDoldur() {
        TextView soru = (TextView) findViewById(R.id.soru_detay_soru);
        TextView cevap = (TextView) findViewById(R.id.soru_detay_cevap);
        Intent intent=getIntent();
        // A missing extra gives id 0, which is passed to GetSSSByID unchanged.
        int id=intent.getIntExtra("id",0);
        SikcaSorulanSorularHelper helper=new SikcaSorulanSorularHelper(SoruCevapDetay.this);
        SikcaSorulanSorularModel model = helper.GetSSSByID(id);
        // The model fields are copied as they come, with no fallback text.
        soru.setText(model.getSoru());
        cevap.setText(model.getCevap());
    }
}
