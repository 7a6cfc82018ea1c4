package com.galmenex.isminesmasi.libs;

import android.content.Context;
import android.os.Vibrator;

/**
 * Vibrates for the widget's actions when their Ayarlar flag is on.
 */
public class AhbkTitresimveSes {
    private Context context;

    public AhbkTitresimveSes(Context context) {
        this.context = context;
    }

    public void TitresimCalistir(boolean titresin, int sure) {
        if (titresin) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(sure);
        }
    }
}
