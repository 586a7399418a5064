// Stand-in for the AdMob native ad view (com.google.android.gms.ads.nativead.AdChoicesView): ads cannot be
// served on this machine, so this is a plain empty frame that shows nothing.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Where the native ad's AdChoices mark would go; stays empty. */
public class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
