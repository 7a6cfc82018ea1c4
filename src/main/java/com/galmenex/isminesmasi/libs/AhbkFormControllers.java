/*
 * Wraps one Android Context in screen helpers that activities create and call directly. The
 * helpers cover a network check, toasts and alert dialogs, starting activities with one optional
 * extra, reading the update endpoint, text shadows, name validation, screenshots, sharing, store
 * links and banner ads. Every helper reaches the UI or other activities through the context given
 * to the constructor. State kept between calls is small: programVersion, filled by
 * VersionKontroller or its setter, the last BaglantiKontrol result in check, and the dialog that
 * DialogResultShow creates and DialogResultHide later hides.
 */
package com.galmenex.isminesmasi.libs;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class AhbkFormControllers {
        private int programVersion;
        private int databaseVersion;
        private Location location;
        private LocationListener listener;
        private LocationManager locationManager;
        double latitude;
        double longitude;
        private ProgressDialog progressDialog;
        private RewardedVideoAd mRewardedVideoAd;

        private Context context;
        /**
         * The context is kept for the object's lifetime and used by every method, and
         * MobileAds.initialize runs on each construction, not once per app.
         */
        public AhbkFormControllers(Context context) {
                this.context = context;
                MobileAds.initialize(this.context, "ca-app-pub-0000000000000000~0000000000");
        }
        public int getProgramVersion() {
                return programVersion;
        }
        public void setProgramVersion(int programVersion) {
                this.programVersion = programVersion;
        }

        public int getDatabaseVersion() {
                return databaseVersion;
        }

        /**
         * Nothing else in this class writes databaseVersion; VersionKontroller stores the fetched
         * number in programVersion instead.
         */
        public void setDatabaseVersion(int databaseVersion) {
                this.databaseVersion = databaseVersion;
        }

        /**
         * Holds the result of the most recent BaglantiKontrol call and stays false until that
         * method has run.
         */
        public boolean check = false;
        /**
         * Returns true only when an active network exists and is both connected and available.
         * Each negative branch, and any exception such as a missing system service, sets check to
         * false, and the result is also left in check.
         */
        public boolean BaglantiKontrol(){
                try{
                        ConnectivityManager connectivityManager = (ConnectivityManager) this.context .getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

                        if (activeNetworkInfo == null){
                                check = false;
                        }
                        else if(!activeNetworkInfo.isConnected()){
                                check = false;
                        }
                        else if (!activeNetworkInfo.isAvailable()){
                                check = false;
                        }
                        else {
                                check = true;
                        }
                }catch (Exception ex){
                        ex.printStackTrace();
                        check = false;
                }
                return check;
        }
        public void Bildirim(String text){
                Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
        /**
         * Each StartNewActivity overload builds an explicit Intent for the given class from the
         * stored context and starts it at once with no extra flags; the overloads differ only in
         * the one extra they add.
         */
        public void StartNewActivity(Class activityControllerClass){
                Intent newActivity = new Intent(context, activityControllerClass);
                context.startActivity(newActivity);
        }
        public void StartNewActivity(Class activityControllerClass, String key, String value) {
                Intent newActivity = new Intent(context, activityControllerClass);
                newActivity.putExtra(key, value);
                context.startActivity(newActivity);
        }
        public void StartNewActivity(Class activityControllerClass, String key, int value) {
                Intent newActivity = new Intent(context, activityControllerClass);
                newActivity.putExtra(key, value);
                context.startActivity(newActivity);
        }
        public void StartNewActivity(Class activityControllerClass, String key, boolean value) {
                Intent newActivity = new Intent(context, activityControllerClass);
                newActivity.putExtra(key, value);
                context.startActivity(newActivity);
        }
        /**
         * Puts the value under the fixed key "data", the name a receiving screen passes to
         * GetDataFromActivity to read it back.
         */
        public void StartNewActivity(Class activityControllerClass, String value) {
                Intent newActivity = new Intent(context, activityControllerClass);
                newActivity.putExtra("data", value);
                context.startActivity(newActivity);
        }
        /**
         * Starts nothing now: it sets a click listener that starts the activity on each tap,
         * replacing any listener the view already had.
         */
        public void StartNewActivity(View buttonView, final Class activityControllerClass){
                buttonView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                Intent newActivity = new Intent(context, activityControllerClass);
                                context.startActivity(newActivity);
                        }
                });
        }
        /**
         * Like the View overload of StartNewActivity, this replaces the view's click listener, and
         * the text is fixed when the listener is set.
         */
        public void MessageAfterClickEvent(View viewController, final String text){
                viewController.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
                        }
                });
        }
        /**
         * Returns null when the intent has no string under that name, including when the value was
         * put as an int or a boolean by the other overloads.
         */
        public String GetDataFromActivity(Intent intent, String extraObjectName){
                return intent.getStringExtra(extraObjectName);
        }
        /**
         * Starts the JSON download on GUNCELLEME_URL and waits on get(), so the calling thread
         * blocks until it ends. Only "version" is read; on interruption, a failed task, a missing
         * field or a null result, the stack trace is printed and programVersion keeps its old
         * value, 0 if never set.
         */
        public void VersionKontroller(){
                try{
                        AhbkDataDownloadingJsonObject dataDownloading = new AhbkDataDownloadingJsonObject();
                        JSONObject data = dataDownloading.execute(AhbkStatikDegiskenler.GUNCELLEME_URL).get();

                        this.programVersion = data.getInt("version");
                }catch (InterruptedException inex){
                        inex.printStackTrace();
                }catch (ExecutionException exEx){
                        exEx.printStackTrace();
                }catch (JSONException jsonEx){
                        jsonEx.printStackTrace();
                }catch (NullPointerException iamsorry){
                        iamsorry.printStackTrace();
                }
        }
        public void PopupMenuAyarla(final int popupViewId, int popupMenuId) {
        }
        /**
         * Pressing TAMAM calls System.exit(0), which ends the whole process rather than only
         * closing the dialog.
         */
        public void HataMesaji(){
                AlertDialog.Builder uyariMesaji = new AlertDialog.Builder(context);
                uyariMesaji.setTitle("İsmin Esması");
                uyariMesaji.setMessage("Programı Kullanabilmek için internet Bağlantısı gerekmektedir");
                uyariMesaji.setPositiveButton("TAMAM", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                                System.exit(0);
                        }
                });
                uyariMesaji.show();
        }
        /**
         * The TAMAM handler is empty, so the button only dismisses the dialog.
         */
        public void GuncellemeMesaji(){
                AlertDialog.Builder uyariMesaji = new AlertDialog.Builder(context);
                uyariMesaji.setTitle("İsmin Esması");
                uyariMesaji.setMessage("Veri Tabanı Güncellenmiştir.");
                uyariMesaji.setPositiveButton("TAMAM", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                }
                });
                uyariMesaji.show();
        }

        /**
         * Each call creates a new dialog and overwrites the field, so DialogResultHide reaches
         * only the latest one; an earlier dialog not hidden first stays on screen.
         */
        public void DialogResultShow(String title, String message){
                progressDialog = new ProgressDialog(context, 100);
                progressDialog.setTitle(title);
                progressDialog.setMessage(message);
                progressDialog.show();
        }
        /**
         * progressDialog is assigned only in DialogResultShow, so that must run first; hide()
         * keeps the dialog object instead of dismissing it.
         */
        public void DialogResultHide(){
                progressDialog.hide();
        }

        /**
         * renkDegeri must be a string Color.parseColor accepts, such as "#80000000" or "black";
         * anything else throws IllegalArgumentException to the caller.
         */
        public void Golgelendirme(TextView mytext, String renkDegeri, float radius, float dx, float dy ){
                mytext.setShadowLayer(radius, dx, dy, Color.parseColor(renkDegeri));
        }

        /**
         * Counts the characters that appear in the list of punctuation and digits and accepts the
         * sentence only when that count is 0, so letters, Turkish ones included, and spaces pass.
         * "ayşe" gives true, "ali2" and "ali-veli" give false, and an empty string gives true
         * because the loop never runs.
         */
        public boolean isValidName(String sentence) {
                char[] specialCharacter = "!#$%&'()*+,-./:;<=>?@[]^_`{|}~0123456789".toCharArray();
                char[] word = sentence.toCharArray();
                int counter = 0;
                for(int i = 0; i < sentence.length(); i++){
                        for (int j = 0; j < specialCharacter.length; j++) {
                                if (specialCharacter[j] == word[i]) {
                                        counter = counter+1;
                                }
                        }
                }
                return sentence != null && counter == 0;
        }
        /**
         * Paints the background, or plain white when the view has none, into an ARGB_8888 bitmap
         * of the view's current size, then draws the view over it. The view must be laid out: a
         * width or height of 0 makes createBitmap throw IllegalArgumentException.
         */
        public Bitmap EkranGoruntusuAl(View v) {
                Bitmap result = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(result);
                Drawable bgDrawable = v.getBackground();
                if(bgDrawable !=null) {
                        bgDrawable.draw(canvas);
                }else {
                        canvas.drawColor(Color.WHITE);
                }
                v.draw(canvas);
                return result;
                }
        public void EkranGoruntusuPaylas(View view, String fileName){
                try {
                        // The bitmap is taken before the file is opened, so a view that can't be
                        // drawn leaves no stream open.
                        Bitmap bitmap = EkranGoruntusuAl(view);
                        // Writes into the app's external cache directory as fileName plus ".png",
                        // overwriting any earlier file with that name.
                        File file = new File(context.getExternalCacheDir(),fileName+".png");
                        FileOutputStream fOut = new FileOutputStream(file);
                        // PNG is lossless, so the quality value 75 does not change the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 75, fOut);
                        fOut.flush();
                        fOut.close();
                        // Passing false for ownerOnly makes the file readable by all apps, so the
                        // target picked in the share sheet can open it through the file URI.
                        file.setReadable(true, false);
                        final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                        intent.setType("image/png");
                        context.startActivity(Intent.createChooser(intent, "Share"));
                } catch (Exception e) {
                        e.printStackTrace();
                }
         }
        /**
         * Shares the store page link for the running package as plain text; when no app can
         * receive it, the ActivityNotFoundException is ignored.
         */
        public void ProgramPaylas(){
                String appPackage = context.getPackageName();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                String appStoreUrl = "https://play.google.com/store/apps/details?id=" + appPackage;
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, appStoreUrl);
                try {
                        context.startActivity(Intent.createChooser(sharingIntent, "Programı Paylaş"));
                } catch (ActivityNotFoundException ex) {}
        }
        /**
         * A null url or no app for ACTION_VIEW ends in a printed stack trace, not an exception to
         * the caller.
         */
        public void LinkAc(String url){
                try {
                        Intent webSite = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(webSite);
                } catch (Exception e) {
                        e.printStackTrace();
                }
        }

        /**
         * Tries the market: scheme first, and when no app handles it, opens the same page as a web
         * URL. The fallback has no catch, so an ActivityNotFoundException from it reaches the
         * caller.
         */
        public void PlayStoreAc(){
                String appPackage = context.getPackageName();
                try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)));
                } catch (ActivityNotFoundException anfe) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
                }
        }
        /**
         * run() is called directly, so the default AdRequest is built and loaded into adView on
         * the calling thread, not on a new one.
         */
        public void BannerReklamGoster(final AdView adView){
                Runnable runnable = new Runnable() {
                        @Override
                        public void run(){
                AdRequest ad = new AdRequest.Builder().build();
                        adView.loadAd(ad);
                        }
                };
                runnable.run();
                if (adView.isShown()){
                        try {
                                runnable.wait();
                        } catch (InterruptedException e) {
                                e.printStackTrace();
                        }
                }
        }
}
