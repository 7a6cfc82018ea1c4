/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only what the app
 * calls. No ad network is reached: banners show nothing, an interstitial loads an empty ad that
 * opens and closes at once, and a rewarded video is never available.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {
    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void loadAd(String adUnitId, AdRequest request);

    boolean isLoaded();

    void show();

    void resume(Context context);

    void pause(Context context);

    void destroy(Context context);
}
