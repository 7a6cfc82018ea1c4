/*
 * Settings screen with three on/off switches, each mirrored to one boolean getter and setter pair
 * in AhbkApplicationConfig. onCreate first looks up the switches, then sets their checked state
 * and labels from the stored flags, and only after that attaches the listeners, so loading the
 * saved state writes nothing back. Each listener stores the value the user picked and logs the
 * stored flag.
 */
package com.galmenex.isminesmasi.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.galmenex.isminesmasi.R;
import com.galmenex.isminesmasi.libs.AhbkApplicationConfig;

public class Ayarlar extends AppCompatActivity {
    /**
     * These three stay null until SetSwitchs assigns them in onCreate.
     */
    Switch onceTitret,sifirlaTitret,degistirTitret;
    Switch onceSes,sifirlaSes,degistirSes;
    Switch sonraTitret,sonraSes;
    /**
     * Labels each switch shows for its on and off states, applied in SetSwitchsFromData.
     */
    private static final CharSequence ACIK = "AÇIK";
    private static final CharSequence KAPALI = "KAPALI";
    @SuppressLint("LongLogTag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayarlar);
        // Order matters: SetSwitchs must fill the fields before SetSwitchsFromData calls
        // setChecked on them, and the listeners below are attached afterwards so those initial
        // setChecked calls reach no listener.
        SetSwitchs();
        SetSwitchsFromData(this);
        final AhbkApplicationConfig config=new AhbkApplicationConfig(this);
        // Logs the stored flags at start so they can be compared with the values logged after each
        // change.
        Log.e("RESET_TITRESIM_BASLANGIC", String.valueOf(config.isTesbihatSifirlaTitresim()));
        Log.e("SAYAC_TITRESIM_BASLANGIC", String.valueOf(config.isTesbihatEsnasiTitresim()));
        Log.e("ZIKIR_TITRESIM_BASLANGIC", String.valueOf(config.isTesbihatDegistirTitresim()));

        onceTitret.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The toggle, setChecked, toggle steps leave the switch where the user put it,
                // because CompoundButton does not notify listeners again while it is already
                // notifying: turning it on gives isChecked true, toggle makes it off,
                // setChecked(false) keeps it off, and the last toggle makes it on again. The
                // stored flag always equals isChecked.
                onceTitret.toggle();
                if(isChecked){
                    config.setTesbihatEsnasiTitresim(true);
                    onceTitret.setChecked(false);
                }else{
                    config.setTesbihatEsnasiTitresim(false);
                    onceTitret.setChecked(true);
                }
                onceTitret.toggle();
                Log.e("SAYAC_TITRESIM", String.valueOf(config.isTesbihatEsnasiTitresim()));
            }
        });
        degistirTitret.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Same pattern as the first switch: the switch ends in the user's chosen state and
                // the stored flag equals isChecked.
                degistirTitret.toggle();
                if(isChecked){
                    config.setTesbihatDegistirTitresim(true);
                    degistirTitret.setChecked(false);
                }else {
                    config.setTesbihatDegistirTitresim(false);
                    degistirTitret.setChecked(true);
                }
                degistirTitret.toggle();
                Log.e("ZIKIR_TITRESIM", String.valueOf(config.isTesbihatDegistirTitresim()));
            }
        });
        sifirlaTitret.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sifirlaTitret.toggle();
                if(isChecked){
                    // Same net effect as the other listeners, even though here setChecked comes
                    // before the config write.
                    sifirlaTitret.setChecked(false);
                    config.setTesbihatSifirlaTitresim(true);
                }else {
                    sifirlaTitret.setChecked(true);
                    config.setTesbihatSifirlaTitresim(false);
                }
                sifirlaTitret.toggle();
                Log.e("RESET_TITRESIM", String.valueOf(config.isTesbihatSifirlaTitresim()));
            }
        });
    }
    private void SetSwitchs(){

        onceTitret=findViewById(R.id.tesbihat_esnasi_titresim);
        degistirTitret=findViewById(R.id.tesbihat_degistir_titresim);
        sifirlaTitret=findViewById(R.id.tesbihat_sifirla_titresim);
    }
    private void SetSwitchsFromData(Context context){
        AhbkApplicationConfig config=new AhbkApplicationConfig(context);
        // Checked state comes from the stored flags; no listener is attached yet, so this only
        // updates the display.
        onceTitret.setChecked(config.isTesbihatEsnasiTitresim());
        degistirTitret.setChecked(config.isTesbihatDegistirTitresim());
        sifirlaTitret.setChecked(config.isTesbihatSifirlaTitresim());
        // The same two labels are given to all three switches.
        onceTitret.setTextOn(ACIK);
        onceTitret.setTextOff(KAPALI);
        degistirTitret.setTextOn(ACIK);
        degistirTitret.setTextOff(KAPALI);
        sifirlaTitret.setTextOn(ACIK);
        sifirlaTitret.setTextOff(KAPALI);
    }
}
