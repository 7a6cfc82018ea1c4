/*
 * Drives a home-screen counter widget whose state is kept in AhbkWidgetConfig; the fields are
 * reassigned in each call rather than carried between calls. onUpdate builds the daily esma list,
 * picks the esma at the stored index, resets all counters for it, and binds three click targets.
 * onReceive handles those clicks: a counter tap advances the counts, the reset button saves
 * history and zeroes them, and a tap on the Arabic title moves to the next esma in the list. Each
 * handler vibrates according to its own setting and pushes new RemoteViews to every instance of
 * this provider.
 */
package com.galmenex.isminesmasi.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.galmenex.isminesmasi.R;
import com.galmenex.isminesmasi.databases.AhbkGununEsmalariDoldur;
import com.galmenex.isminesmasi.databases.AhbkJsonVeriDoldur;
import com.galmenex.isminesmasi.databases.EsmalarHelper;
import com.galmenex.isminesmasi.databases.ZikirGecmisiHelper;
import com.galmenex.isminesmasi.libs.AhbkApplicationConfig;
import com.galmenex.isminesmasi.libs.AhbkTitresimveSes;
import com.galmenex.isminesmasi.libs.AhbkWidgetConfig;
import com.galmenex.isminesmasi.models.EsmaulHusnaModel;
import com.galmenex.isminesmasi.models.ZikirGecmisiModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

/**
 * Implementation of App Widget functionality.
 */
public class BuyukWidget extends AppWidgetProvider {
    /**
     * These action strings tag the broadcasts built by getPendingSelfIntent. onReceive matches
     * them with equals, so changing one changes which branch a click reaches.
     */
    private static final String SAYAC_CLICK = "automaticWidgetSyncButtonClick";
    private static final String RESET_BUTON_CLICK = "sifirla";
    private static final String BASLIK_CLICK = "degistirbaslik";
    /**
     * onUpdate refills these fields and each onReceive branch reassigns config, so none of them
     * carries counts between broadcasts.
     */
    private EsmalarHelper helper;
    private ArrayList<String> list;
    private Set<String> idler;
    private AhbkWidgetConfig config;
    private AhbkApplicationConfig applicationConfig;
    EsmaulHusnaModel esma;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        applicationConfig=new AhbkApplicationConfig(context);
        config=new AhbkWidgetConfig(context);
        helper = new EsmalarHelper(context);
        // On first launch the database is filled synchronously here, before the daily list is
        // built, so the lookup below has rows to read; only then is the flag cleared.
        if(applicationConfig.isFirstTimeLaunch()){
            AhbkJsonVeriDoldur doldur = new AhbkJsonVeriDoldur(context);
            doldur.EsmalarDoldur();
            doldur.IsimlerDoldur();
            new AhbkGununEsmalariDoldur(context).GununEsmalariDoldur();
            applicationConfig.setFirstTimeLaunch(false);
            // The set is copied into a list so an index can address it, in the set's iteration
            // order; config.getZikirIndex() must be below the list's size.
            idler=config.getGununEsmalari();
            list=new ArrayList<>(idler);
            esma=helper.GetEsmaByID(Integer.parseInt(list.get(config.getZikirIndex())));
            config.setZikirBaslikArapca(esma.getArapcasi());
            config.setZikirBaslikTurkce(esma.getZikir_onek()+"-"+esma.getEsma());
            config.setZikirMiktari(esma.getEbceddegeri());
            // Every update resets the counts for the current esma: sayac and cekilen go to 0 and
            // kalan to the full ebced value.
            config.setZikirSayac(0);
            config.setKalanZikir(esma.getEbceddegeri());
            config.setCekilenZikir(0);
            config.setZikirId(esma.getId());


        }
        else{
            new AhbkGununEsmalariDoldur(context).GununEsmalariDoldur();
            idler=config.getGununEsmalari();
            list=new ArrayList<>(idler);
            esma=helper.GetEsmaByID(Integer.parseInt(list.get(config.getZikirIndex())));
            config.setZikirBaslikArapca(esma.getArapcasi());
            config.setZikirBaslikTurkce(esma.getZikir_onek()+"-"+esma.getEsma());
            config.setZikirMiktari(esma.getEbceddegeri());
            config.setZikirSayac(0);
            config.setKalanZikir(esma.getEbceddegeri());
            config.setCekilenZikir(0);
            config.setZikirId(esma.getId());

        }


        // The views are pushed through a ComponentName, so all placed instances of this provider
        // get the same content and appWidgetIds is not read.
        RemoteViews views=new RemoteViews(context.getPackageName(), R.layout.buyuk_widget);
        ComponentName watchWidget=new ComponentName(context,BuyukWidget.class);
        views.setTextViewText(R.id.widget_zikir_sayac, String.valueOf(config.getSayac()));
        views.setTextViewText(R.id.widget_zikir_miktari, String.valueOf(config.getZikirMiktari()));
        views.setTextViewText(R.id.widget_cekilen_zikir, String.valueOf(config.getCekilenZikir()));
        views.setTextViewText(R.id.widget_kalan_zikir, String.valueOf(config.getKalanZikir()));
        views.setTextViewText(R.id.widget_zikir_arapca, String.valueOf(config.getZikirBaslikArapca()));
        views.setTextViewText(R.id.widget_zikir_turkce, String.valueOf(config.getZikirBaslikTurkce()));
        // Each of the three targets sends its own broadcast back to this class, told apart in
        // onReceive only by the action string.
        views.setOnClickPendingIntent(R.id.widget_zikir_sayac, getPendingSelfIntent(context, SAYAC_CLICK));
        views.setOnClickPendingIntent(R.id.reset_buton,getPendingSelfIntent(context,RESET_BUTON_CLICK));
        views.setOnClickPendingIntent(R.id.widget_zikir_arapca,getPendingSelfIntent(context,BASLIK_CLICK));

        appWidgetManager.updateAppWidget(watchWidget, views);

    }
    @Override
    public void onReceive(Context context,Intent intent) {
        // super.onReceive dispatches the standard widget broadcasts, including the update that
        // reaches onUpdate; the three custom actions fall through to the checks below.
        super.onReceive(context,intent);
        if(SAYAC_CLICK.equals(intent.getAction())){
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(),R.layout.buyuk_widget);
            ComponentName watchWidget = new ComponentName(context, BuyukWidget.class);
            AhbkApplicationConfig applicationConfig = new AhbkApplicationConfig(context);
            AhbkTitresimveSes titresimveSes = new AhbkTitresimveSes(context);
            // Each click type reads its own vibration setting from AhbkApplicationConfig, so
            // vibration can be on for one action and off for another.
            titresimveSes.TitresimCalistir(applicationConfig.isTesbihatEsnasiTitresim(),50);
            config = new AhbkWidgetConfig(context);
            // A tap raises cekilen and sayac and lowers kalan together. With a miktar of 3, taps
            // give sayac 1, then 2. On the third, sayac equals miktar, so sayac returns to 0,
            // kalan to 3 and the completed-round count rises by 1, while cekilen keeps 3.
            config.setCekilenZikir(config.getCekilenZikir()+1);
            config.setZikirSayac(config.getSayac()+1);
            config.setKalanZikir(config.getKalanZikir()-1);
            if(config.getSayac()==config.getZikirMiktari()){
                config.setZikirSayac(0);
                config.setKalanZikir(config.getZikirMiktari());
                config.setTamamlananTur(config.getTamamlananTur()+1);
            }
            // The titles do not change on a tap, so only the four count texts are set.
            remoteViews.setTextViewText(R.id.widget_zikir_sayac, String.valueOf(config.getSayac()));
            remoteViews.setTextViewText(R.id.widget_zikir_miktari, String.valueOf(config.getZikirMiktari()));
            remoteViews.setTextViewText(R.id.widget_cekilen_zikir, String.valueOf(config.getCekilenZikir()));
            remoteViews.setTextViewText(R.id.widget_kalan_zikir, String.valueOf(config.getKalanZikir()));
            appWidgetManager.updateAppWidget(watchWidget, remoteViews);

        }

        else if (RESET_BUTON_CLICK.equals(intent.getAction())) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(),R.layout.buyuk_widget);
            ComponentName watchWidget = new ComponentName(context, BuyukWidget.class);
            AhbkApplicationConfig applicationConfig = new AhbkApplicationConfig(context);
            AhbkTitresimveSes titresimveSes = new AhbkTitresimveSes(context);
            titresimveSes.TitresimCalistir(applicationConfig.isTesbihatSifirlaTitresim(),50);
            config = new AhbkWidgetConfig(context);
            // History is saved when anything was counted, also right after a round completes. The
            // stored count is cekilen, meaning all taps since the last reset or esma change.
            if(config.getCekilenZikir()>0){
                ZikirGecmisiHelper zikirGecmisiHelper = new ZikirGecmisiHelper(context);
                ZikirGecmisiModel zikirGecmisiModel = new ZikirGecmisiModel();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d = new Date();
                String tarih = sdf.format(d);
                zikirGecmisiModel.setEsmaid(config.getZikirId());
                zikirGecmisiModel.setTarih(tarih);
                zikirGecmisiModel.setSure(config.getCekilenZikir());
                zikirGecmisiHelper.AddZikir(zikirGecmisiModel);
            }

            // After saving, every count returns to its start state for the same esma; zikirId and
            // both titles are kept.
            config.setZikirSayac(0);
            config.setTamamlananTur(0);
            config.setCekilenZikir(0);
            config.setKalanZikir(config.getZikirMiktari());
            remoteViews.setTextViewText(R.id.widget_zikir_sayac, String.valueOf(config.getSayac()));
            remoteViews.setTextViewText(R.id.widget_zikir_miktari, String.valueOf(config.getZikirMiktari()));
            remoteViews.setTextViewText(R.id.widget_cekilen_zikir, String.valueOf(config.getCekilenZikir()));
            remoteViews.setTextViewText(R.id.widget_kalan_zikir, String.valueOf(config.getKalanZikir()));
            appWidgetManager.updateAppWidget(watchWidget, remoteViews);




        }
        else if (BASLIK_CLICK.equals(intent.getAction())) {
            config = new AhbkWidgetConfig(context);
            Set<String> idler=config.getGununEsmalari();
            ArrayList<String> liste=new ArrayList<>(idler);
            AhbkApplicationConfig applicationConfig = new AhbkApplicationConfig(context);
            AhbkTitresimveSes titresimveSes = new AhbkTitresimveSes(context);
            titresimveSes.TitresimCalistir(applicationConfig.isTesbihatDegistirTitresim(),50);
            // The index wraps: with three ids it goes 0, 1, 2 and back to 0. An empty list makes
            // size()-1 negative and sets 0, so the lookup below needs at least one id.
            if(config.getZikirIndex()<liste.size()-1){
                config.setZikirIndex(config.getZikirIndex()+1);
            }
            else{
                config.setZikirIndex(0);
            }
            Log.e("ZİKİR İNDEX:",String.valueOf(config.getZikirIndex()));
            EsmalarHelper esmalarHelper = new EsmalarHelper(context);
            // The stored ids are strings and are parsed to int for the lookup. Switching esma sets
            // cekilen and sayac to 0 without writing a history entry, so counts not saved by a
            // reset are dropped.
            EsmaulHusnaModel model=esmalarHelper.GetEsmaByID(Integer.parseInt(liste.get(config.getZikirIndex())));
            config.setZikirBaslikArapca(model.getArapcasi());
            config.setZikirBaslikTurkce(model.getZikir_onek()+"-"+model.getEsma());
            config.setKalanZikir(model.getEbceddegeri());
            config.setZikirMiktari(model.getEbceddegeri());
            config.setZikirId(model.getId());
            config.setCekilenZikir(0);
            config.setZikirSayac(0);

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(),R.layout.buyuk_widget);
            ComponentName watchWidget = new ComponentName(context, BuyukWidget.class);
            remoteViews.setTextViewText(R.id.widget_zikir_sayac, String.valueOf(config.getSayac()));
            remoteViews.setTextViewText(R.id.widget_zikir_miktari, String.valueOf(config.getZikirMiktari()));
            remoteViews.setTextViewText(R.id.widget_cekilen_zikir, String.valueOf(config.getCekilenZikir()));
            remoteViews.setTextViewText(R.id.widget_kalan_zikir, String.valueOf(config.getKalanZikir()));
            remoteViews.setTextViewText(R.id.widget_zikir_arapca, String.valueOf(config.getZikirBaslikArapca()));
            remoteViews.setTextViewText(R.id.widget_zikir_turkce, String.valueOf(config.getZikirBaslikTurkce()));
            appWidgetManager.updateAppWidget(watchWidget, remoteViews);




        }
    }

    /**
     * Builds a broadcast back to this provider class carrying the given action. Intents that
     * differ only in action are not equal under Intent.filterEquals, so each action gets its own
     * PendingIntent even though all use request code 0.
     */
    protected PendingIntent getPendingSelfIntent(Context context, String action) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }
}
