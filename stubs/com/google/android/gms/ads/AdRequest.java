// Stand-in for the Google Mobile Ads SDK's ad request, which no registry here serves; an ad
// service is not rebuilt. It carries nothing, since the stand-in AdView loads no ad.
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
