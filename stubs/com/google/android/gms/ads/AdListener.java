// Stand-in for the Google Mobile Ads SDK's ad listener, which no registry here serves; an ad
// service is not rebuilt. Its callbacks do nothing, and the stand-in AdView calls none.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }
}
