// Stand-in for the AdMob mediation adapter (com.google.ads.mediation.admob.AdMobAdapter): ads cannot
// be served on this machine; the class only names the adapter whose extras an ad request carries.
package com.google.ads.mediation.admob;

/** The key under which an ad request carries AdMob's own extras (e.g. a collapsible banner). */
public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
