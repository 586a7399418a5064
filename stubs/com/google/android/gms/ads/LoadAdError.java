// Stand-in for the AdMob load error (com.google.android.gms.ads.LoadAdError): ads cannot be served
// on this machine, so no such error is ever made; it exists for the listeners' signatures.
package com.google.android.gms.ads;

/** Why an ad failed to load. */
public class LoadAdError {
}
