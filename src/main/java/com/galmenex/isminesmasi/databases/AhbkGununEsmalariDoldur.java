package com.galmenex.isminesmasi.databases;

import android.content.Context;

import com.galmenex.isminesmasi.libs.AhbkWidgetConfig;
import com.galmenex.isminesmasi.models.EsmaulHusnaModel;

import java.util.HashSet;
import java.util.Set;

/**
 * Stores the ids of today's esmas for the widget. When the day's set changes, the widget's index
 * goes back to 0, because BuyukWidget reads the esma at that index of the stored set.
 */
public class AhbkGununEsmalariDoldur {
    private Context context;

    public AhbkGununEsmalariDoldur(Context context) {
        this.context = context;
    }

    public void GununEsmalariDoldur() {
        Set<String> idler = new HashSet<>();
        for (EsmaulHusnaModel esma : new EsmalarHelper(context).GetEsmaulHusnabyGun("TR", 0)) {
            idler.add(String.valueOf(esma.getId()));
        }
        AhbkWidgetConfig config = new AhbkWidgetConfig(context);
        if (!idler.equals(config.getGununEsmalari())) {
            config.setGununEsmalari(idler);
            config.setZikirIndex(0);
        }
    }
}
