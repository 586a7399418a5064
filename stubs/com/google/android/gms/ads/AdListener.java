// Stand-in for the AdMob ad listener (com.google.android.gms.ads.AdListener): ads cannot be served
// on this machine, so nothing ever calls these; subclasses override what they log.
package com.google.android.gms.ads;

/** The ad events a banner reports; each does nothing unless overridden. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
