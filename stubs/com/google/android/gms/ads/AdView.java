// Stand-in for the AdMob banner (com.google.android.gms.ads.AdView): ads cannot be served on this
// machine and no registry here serves the ads library, so this banner is a plain empty view that
// loads nothing and calls no listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner slot that stays empty. */
public class AdView extends FrameLayout {
    private AdListener adListener;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Takes the banner size; an empty banner has no size of its own. */
    public void setAdSize(AdSize adSize) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        // It can be set again here, while the real AdView throws IllegalStateException on a second
        // set.
        this.adUnitId = adUnitId;
    }

    /** Loads nothing: no ad is shown and no listener is called. */
    public void loadAd(AdRequest adRequest) {
    }
}
