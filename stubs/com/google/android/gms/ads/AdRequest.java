// Stand-in for the AdMob ad request (com.google.android.gms.ads.AdRequest): ads cannot be served on
// this machine, so a request asks for nothing.
package com.google.android.gms.ads;

import android.os.Bundle;

/** What a banner asks for; here nothing is ever asked. */
public class AdRequest {
    private AdRequest() {
    }

    /** Builds an AdRequest. */
    public static class Builder {
        /** Takes the extras for one mediation adapter (e.g. a collapsible banner); they are not sent anywhere. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            // The bundle is dropped here, while the real builder keeps it in the built request.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
