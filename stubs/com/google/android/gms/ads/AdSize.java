// Stand-in for the AdMob banner size (com.google.android.gms.ads.AdSize): ads cannot be served on
// this machine, so a size is never used to load anything.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size. */
public final class AdSize {
    private AdSize() {
    }

    /** An anchored banner as wide as asked (dp). */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Width is ignored here, unlike in the real call.
        return new AdSize();
    }
}
