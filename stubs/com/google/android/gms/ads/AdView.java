// Stand-in for the Google Mobile Ads SDK's banner view, which no registry here serves; an ad
// service is not rebuilt. A plain View, so the layouts can hold it; loading shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }
}
