/*
 * Looks up the esma for a name, either alone or together with the mother's name, and opens the
 * SorgulamaSonucu screen only after an ad step. A click reads and lowercases both fields,
 * validates them, sets SorguTuru to pick the query kind, and then shows the preloaded rewarded
 * video or, if none is ready, an interstitial with a spinner. The fields isim, anneisim and
 * SorguTuru are shared state read by every callback that opens the result screen: onRewarded, the
 * interstitial's onAdClosed and its failure path. The rewarded video is loaded in onCreateView,
 * reloaded when closed, and follows the fragment's resume, pause and destroy.
 */
package com.galmenex.isminesmasi.fragments;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.galmenex.isminesmasi.R;
import com.galmenex.isminesmasi.libs.AhbkApplicationConfig;
import com.galmenex.isminesmasi.libs.AhbkFormControllers;
import com.galmenex.isminesmasi.views.SorgulamaSonucu;

import java.util.Locale;

public class EsmaSorgulama extends Fragment implements RewardedVideoAdListener {
    /**
     * Root view inflated in onCreateView; the click handlers, ad callbacks and lifecycle methods
     * all take their context from it.
     */
    View view;    // Fragmentin kendisini tutacak nesne
    TextView sorguIsim,sorguAnneAdi; //Esma sorguluma için bilgi nesneleri
    Button sorguButon,temizleButon; //Kullanıcı eylemleri için butonlar
    /**
     * Trimmed, lowercased inputs from the last click, passed unchanged as extras to the result
     * screen.
     */
    String isim=null,anneisim=null; // kullanıcının bilgisini tutacak nesneler
    AhbkFormControllers ahbkFormControllers; //Form işlemlerini yapmak için oluşturuluyor
    AhbkApplicationConfig ahbkApplicationConfig; // Uygulama configürasyonu için nesne
    /**
     * 0 means name plus mother's name (check=true) and 1 means name only (check=false); it is set
     * just before the ad step and read when the result screen is opened.
     */
    int SorguTuru= 0;
    /**
     * Each Reklamlar call creates a new spinner, and the ad callbacks hide the one it made last.
     */
    ProgressBar progressBar;
    RewardedVideoAd mRewardedVideoAd;
    private InterstitialAd mInterstitialAd; // Geçiş reklamı gösterimi için nesne

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_esma_sorgulama,container,false);
        SorgulamaBilgilendirme(view); // Sorgulama öncesi bilgilendirme gösteriliyor
        sorguIsim = (TextView) view.findViewById(R.id.isim_sorgulama_Textview);
        sorguAnneAdi= (TextView) view.findViewById(R.id.isim_sorgulama_anneismi_Textview);
        sorguButon = (Button) view.findViewById(R.id.isim_sorgulama_sorgu_Buton);
        temizleButon = (Button) view.findViewById(R.id.isim_sorgulama_temizle_buton);


        try {
            // Ad setup failures are caught and printed so that the form is still built and
            // returned.
            MobileAds.initialize(view.getContext(), "ca-app-pub-0000000000000000~0000000000");

            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(view.getContext());
            mRewardedVideoAd.setRewardedVideoAdListener(this);
            // Starts fetching a video now, ahead of the first query.
            loadRewardedVideoAd();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        catch (Exception e){
            e.printStackTrace();
        }

        //Sorgulama butonu aksiyonları
        sorguButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SorgulamaIslemleri();
            }
        });

        // The clear button is wired separately; see TemizleButonAction.
        TemizleButonAction();

        return view;
    }

private void SorgulamaIslemleri(){
    ahbkFormControllers= new AhbkFormControllers(view.getContext()); // Form işlemleri metodlarını yapan sınıf
    try{
        // Turkish-locale lowercasing maps "I" to "ı" and "İ" to "i", so "IŞIK" becomes "ışık";
        // trimming first keeps surrounding spaces out of the length checks below.
        isim=sorguIsim.getText().toString().trim().toLowerCase(new Locale("tr","TR")); //Sorgulanan ismi alıyoruz.
        anneisim=sorguAnneAdi.getText().toString().trim().toLowerCase(new Locale("tr","TR")); //Annenin ismini alıyoruz
        Log.e("isim",isim);
    }catch (Exception e){
        e.printStackTrace();
    }

    // isim is null only when reading failed and no earlier click had stored a value; in that case
    // the click does nothing.
    if(isim != null){ // İsim değişkeninin boş olmaması gerekiyor
        // Length is counted after trimming: "Al" (2) is rejected with a message, while "Ali" (3)
        // goes on to validation.
        if(isim.length() > 2){ // İsmin en az 3 karakter olması gerekiyor, değilse bildirim veriyoruz.
            if (ahbkFormControllers.isValidName(isim)){ // Oluşturulan form kontrol metodu

                // A mother's name of two characters or fewer, including an empty field, is not an
                // error; the query falls back to the name-only kind in the else branch.
                if(anneisim != null && anneisim.length() > 2){ // Anne ismi girilmiş ise bu değişken dolu olacağından buna göre işlem yapılmalı
                    if (ahbkFormControllers.isValidName(anneisim)){ // anne isminin geçerli olup olmadığını kontrol ediyoruz

                        SorguTuru=0; //Sorgulamayı(Velad, esma) ikiside gösterecek bir tür belirleniyor
                        // A preloaded video is shown first and the results then open from
                        // onRewarded; without one, Reklamlar's interstitial opens them from its
                        // listener.
                        if(mRewardedVideoAd.isLoaded()){

                            mRewardedVideoAd.show();
                        }
                        else {
                            Reklamlar();
                        }
                    }
                    else {
                        // A mother's name longer than two characters that fails validation stops
                        // the query, and only that field is cleared.
                        ahbkFormControllers.Bildirim("Annenizin isimini yanlış veya hatalı girdiniz");
                        sorguAnneAdi.setText("");// girilen anne ismi geçersiz ise alanı temizliyoruz
                    }
                }
                else {
                    // Name-only query, so anneisim is not sent to the result screen.
                    SorguTuru=1;
                    if(mRewardedVideoAd.isLoaded()){

                        mRewardedVideoAd.show();
                    }
                    else {
                        Reklamlar();
                    }
                }
            }else {
                ahbkFormControllers.Bildirim("İsiminizi yanlış veya hatalı girdiniz"); //eğer geçersiz kullanıcı ismi ise gösteriliyor
                sorguIsim.setText(""); //Alan temizleniyor
                sorguAnneAdi.setText(""); // Günce anne ismi yoksa da alanı temizliyoruz
            }
        }
        else {
            ahbkFormControllers.Bildirim("Öncelikle isim girmelisiniz");
            sorguIsim.setText("");
            sorguAnneAdi.setText("");
        }
    }
}
    //region Reklam Yükleme Eylemleri
    AdListener adListener= new AdListener() {
        @Override
        public void onAdLoaded() {
            progressBar.setVisibility(View.GONE);
            // Covers the case where the ad arrives after the isLoaded check in Reklamlar has
            // already returned false.
            mInterstitialAd.show();
        }
        @Override
        public void onAdFailedToLoad(int i) {
            // The retry runs on a new thread. It sends one more request and checks isLoaded
            // straight after, and if that reports not loaded, the user is taken to the results
            // instead of waiting.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try{

                        mInterstitialAd.loadAd(new AdRequest.Builder().build());

                        if(mInterstitialAd.isLoaded()){
                            progressBar.setVisibility(View.GONE);
                            mInterstitialAd.show();
                        }else {
                            progressBar.setVisibility(View.GONE);
                            // Same extras as in onAdClosed and onRewarded, chosen by SorguTuru; a
                            // value other than 0 or 1 opens nothing.
                            switch (SorguTuru){
                                case 0:
                                    Intent intent0 = new Intent(view.getContext().getApplicationContext(),SorgulamaSonucu.class);
                                    intent0.putExtra("isim",isim);
                                    intent0.putExtra("anneisim",anneisim);
                                    intent0.putExtra("check",true);
                                    startActivity(intent0);
                                    break;
                                case 1:
                                    Intent intent = new Intent(view.getContext().getApplicationContext(),SorgulamaSonucu.class);
                                    intent.putExtra("isim",isim);
                                    intent.putExtra("check",false);
                                    startActivity(intent);
                                    break;
                            }
                        }
                    }catch (Exception e){
                        // An error here still leads to the result screen with the same extras as
                        // the normal path. The spinner is hidden on the UI thread.
                        Log.e("Reklam Yükleme Hatası:",e.toString());
                        progressBar.post(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                            }
                        });
                        switch (SorguTuru){
                            case 0:
                                Intent intent0 = new Intent(view.getContext().getApplicationContext(),SorgulamaSonucu.class);
                                intent0.putExtra("isim",isim);
                                intent0.putExtra("anneisim",anneisim);
                                intent0.putExtra("check",true);
                                startActivity(intent0);
                                break;
                            case 1:
                                Intent intent = new Intent(view.getContext().getApplicationContext(),SorgulamaSonucu.class);
                                intent.putExtra("isim",isim);
                                intent.putExtra("check",false);
                                startActivity(intent);
                                break;
                        }
                    }

                }
            }).start();


        }

        @Override
        public void onAdOpened() {

        }

        @Override
        public void onAdClosed() {
            // Closing the interstitial is where the results open, for either query kind.
            progressBar.setVisibility(View.GONE);
            switch (SorguTuru){
                case 0:
                    // Application context plus three extras: isim, anneisim and check=true, which
                    // marks the combined query for SorgulamaSonucu.
                    Intent intent0 = new Intent(view.getContext().getApplicationContext(),SorgulamaSonucu.class);
                    intent0.putExtra("isim",isim);
                    intent0.putExtra("anneisim",anneisim);
                    intent0.putExtra("check",true);
                    startActivity(intent0);
                    break;
                case 1:
                    Intent intent = new Intent(view.getContext().getApplicationContext(),SorgulamaSonucu.class);
                    intent.putExtra("isim",isim);
                    intent.putExtra("check",false);
                    startActivity(intent);
                    break;
            }
        }

        @Override
        public void onAdLeftApplication() {

        }
    };
    // endregion

    private  void Reklamlar(){
        // A large spinner is appended at full width to the sorgulama_linear layout and stays
        // visible until an ad callback hides it.
        progressBar = new ProgressBar(view.getContext(),null, android.R.attr.progressBarStyleLarge);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        progressBar.setLayoutParams(params);
        LinearLayout layout= (LinearLayout) view.findViewById(R.id.sorgulama_linear);
        layout.addView(progressBar);
        progressBar.setVisibility(View.VISIBLE);

        // A new interstitial for each call, with adListener attached before loadAd so that the
        // load outcome reaches it.
        mInterstitialAd = new InterstitialAd(view.getContext());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        mInterstitialAd.setAdListener(adListener); // Eğer reklam yüklenirse bilgisini alabilmek için listener atıyoruz.

        // İstek yolluyoruz api üzerinden reklam gelir ise gösteriyoruz.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // If the ad is not ready yet at this point, onAdLoaded shows it once it arrives.
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }

    //Bilgilendirme ayarı açıksa kullanıcıya uyarı veriyoruz.
    private  void SorgulamaBilgilendirme(View view){
        ahbkApplicationConfig = new AhbkApplicationConfig(view.getContext()); //App configürasyon sınıfını initiallaz ediyoruz

        // The notice appears only while the saved Bilgilendirme setting is true.
        if(ahbkApplicationConfig.isBilgilendirme()){
            AlertDialog.Builder alert = new AlertDialog.Builder(view.getContext());
            alert.setTitle("Önemli");
            alert.setMessage("Sorgulamadan önce bilinmesi gerekenler \n isminizin iki türlü esması vardır.\n 1. esma sadece isim ile sorgulanan esmadır,\n 2. esma ise anne ismi ile beraber   olan esmadır.\n isminizin iki esmasınıda  sorgulamanız gerekmektedir");
            // Only this button turns the setting off; "Daha Sonra" leaves it on, so the notice
            // returns the next time the form is created.
            alert.setPositiveButton("Bir daha gösterme", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Eğer bir daha gösterilmesin denirse configürasyonda değişiklik gerekiyor o değişklik yapılıyor
                    AhbkApplicationConfig ahbkApplicationConfig = new AhbkApplicationConfig(view.getContext());
                    ahbkApplicationConfig.setBilgilendirme(false);

                }
            });
            alert.setNegativeButton("Daha Sonra", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            alert.show(); // uyarı gösteriliyor
        }
    }//Sorgulamadan önce bilgilendirme yapar.

    //Eğer Temizle butonuna tıklanırsa bu metod çalışacak
    private  void TemizleButonAction(){
        // Clears only the input fields; isim, anneisim and SorguTuru keep the last query's values
        // until the next click.
        temizleButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sorguIsim.setText("");
                sorguAnneAdi.setText("");
            }
        });
    }

    //region Reward Video Section
    @Override
    public void onRewardedVideoAdClosed() {
        // The shown video is used up; a new one is requested for the next query. The results
        // open from onRewarded.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Log.e("Video Reklam Açıldı", "Reklam açılmadı ");


        // The reward callback is where the result screen opens after a rewarded video; closing the
        // video only requests the next one.
        switch (SorguTuru){
            case 0:
                Intent intent0 = new Intent(view.getContext().getApplicationContext(),SorgulamaSonucu.class);
                intent0.putExtra("isim",isim);
                intent0.putExtra("anneisim",anneisim);
                intent0.putExtra("check",true);
                startActivity(intent0);
                break;
            case 1:
                Intent intent = new Intent(view.getContext().getApplicationContext(),SorgulamaSonucu.class);
                intent.putExtra("isim",isim);
                intent.putExtra("check",false);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    private void loadRewardedVideoAd() {
        // Requests a video only when none is loaded. It is called from onCreateView and again
        // when a video is closed.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000002",new AdRequest.Builder().build());
        }

    }



    @Override
    public void onResume() {
        // The rewarded ad is resumed, paused and destroyed together with the fragment, each time
        // with the root view's context.
        mRewardedVideoAd.resume(view.getContext());
        super.onResume();
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(view.getContext());
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(view.getContext());
        super.onDestroy();
    }
    //endregion
}
