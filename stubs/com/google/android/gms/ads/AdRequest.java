/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only what the app
 * calls. No ad network is reached: banners show nothing, an interstitial loads an empty ad that
 * opens and closes at once, and a rewarded video is never available.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
