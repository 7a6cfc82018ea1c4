/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only what the app
 * calls. No ad network is reached: banners show nothing, an interstitial loads an empty ad that
 * opens and closes at once, and a rewarded video is never available.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
