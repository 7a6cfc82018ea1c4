/*
 * Shows a full-screen splash whose path depends on AhbkApplicationConfig.isSozlesme(). While that
 * returns true, the checkbox, link and button stay visible, and nothing moves on until the button
 * is tapped with the box checked. Otherwise the controls are hidden at once. Either way the flag
 * ends up false, the title is animated, the JSON data is filled on a background thread when
 * isFirstTimeLaunch() is true, and Anasayfa opens after 5000 ms. onPause finishes the activity
 * only once the flag is false, so the splash then leaves the back stack.
 */
package com.galmenex.isminesmasi.views;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmenex.isminesmasi.Anasayfa;
import com.galmenex.isminesmasi.R;
import com.galmenex.isminesmasi.databases.AhbkJsonVeriDoldur;
import com.galmenex.isminesmasi.libs.AhbkApplicationConfig;
import com.galmenex.isminesmasi.libs.AhbkFormControllers;

public class SplashScreen extends AppCompatActivity {

    CheckBox sozlesmeCheck;
    TextView sozlesmeLink;
    Button sozlesmeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws,
        // so this call has to stay ahead of the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash_screen);
        sozlesmeCheck = (CheckBox) findViewById(R.id.sozlesmeClick);
        sozlesmeLink = (TextView) findViewById(R.id.sozlesmeLink);
        sozlesmeButton = (Button) findViewById(R.id.sozlesmeKabul);


        // Listeners are attached only on this path; in the else branch the controls are hidden
        // without listeners, so they never react there.
        if(new AhbkApplicationConfig(SplashScreen.this).isSozlesme()){
            sozlesmeLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AhbkFormControllers(SplashScreen.this).LinkAc("https://terms.example/p/site-kullanim-sartlari-lutfen-sitemizi.html");
                }
            });
            sozlesmeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(sozlesmeCheck.isChecked()){
                        // Clearing the flag before leaving is what lets onPause finish this
                        // activity once Anasayfa covers it, and it sends later launches down the
                        // else branch.
                        new AhbkApplicationConfig(SplashScreen.this).setIsSozlesme(false);
                        sozlesmeButton.setVisibility(View.INVISIBLE);
                        sozlesmeCheck.setVisibility(View.INVISIBLE);
                        sozlesmeLink.setVisibility(View.INVISIBLE);
                        startZoomInAnimation();
                        // The fill runs on a plain thread to keep it off the UI thread.
                        // setFirstTimeLaunch(false) runs only after both fills return, so if the
                        // process dies or a fill throws first, the flag stays true and the next
                        // launch fills again.
                        if(new AhbkApplicationConfig(SplashScreen.this).isFirstTimeLaunch()){
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    AhbkJsonVeriDoldur doldur = new AhbkJsonVeriDoldur(SplashScreen.this);
                                    doldur.EsmalarDoldur();
                                    doldur.IsimlerDoldur();
                                    new AhbkApplicationConfig(SplashScreen.this).setFirstTimeLaunch(false);
                                }
                            });
                            thread.start();
                        }


                        // The 5000 ms delay does not depend on the fill thread, since nothing here
                        // joins it. It also outlasts the 3500 ms title animation by 1500 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent acAnaSayfa = new Intent(SplashScreen.this, Anasayfa.class);
                                startActivity(acAnaSayfa);

                            }
                        }, 5000);
                    }
                    else{
                        // Tapping without the box checked only shows a notice; the flag and
                        // controls stay as they are, so the user can check the box and tap again.
                        new AhbkFormControllers(SplashScreen.this).Bildirim("Lütfen öncelikle kullanıcı sözleşmesini kabul ediniz !!!");
                    }

                }
            });
        }
        else{
            sozlesmeButton.setVisibility(View.INVISIBLE);
            sozlesmeCheck.setVisibility(View.INVISIBLE);
            sozlesmeLink.setVisibility(View.INVISIBLE);
            startZoomInAnimation();
            if(new AhbkApplicationConfig(SplashScreen.this).isFirstTimeLaunch()){
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        AhbkJsonVeriDoldur doldur = new AhbkJsonVeriDoldur(SplashScreen.this);
                        doldur.EsmalarDoldur();
                        doldur.IsimlerDoldur();
                        new AhbkApplicationConfig(SplashScreen.this).setFirstTimeLaunch(false);
                    }
                });
                thread.start();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent acAnaSayfa = new Intent(SplashScreen.this, Anasayfa.class);
                    startActivity(acAnaSayfa);
                }
            }, 5000);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause removes the splash once Anasayfa starts, so Back does not return to
        // it. Before the agreement is accepted it stays, so it is still there after the link.
        if(!new AhbkApplicationConfig(SplashScreen.this).isSozlesme()){
            finish();
        }
    }

    /**
     * Slides the title TextView 500 pixels downward over 3500 ms, starting slowly and speeding up.
     * Both branches of onCreate call it on the UI thread.
     */
    public void startZoomInAnimation() {

        final TextView txtAppName = (TextView) findViewById(R.id.splash_baslik);
        final LinearLayout linearAnim = (LinearLayout) findViewById(R.id.splash_background);

        ObjectAnimator translationY = ObjectAnimator.ofFloat(txtAppName, "translationY", 0, 500);
        translationY.setDuration(3500);
        translationY.setInterpolator(new AccelerateInterpolator());
        translationY.start();


    }
}
