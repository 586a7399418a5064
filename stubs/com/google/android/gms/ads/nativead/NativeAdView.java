// Stand-in for the AdMob native ad view (com.google.android.gms.ads.nativead.NativeAdView): ads cannot be
// served on this machine, so this is a plain empty frame that shows nothing.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Where the native ad's frame would go; stays empty. */
public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
