// Stand-in for the Google API client's Android HTTP helper (google-api-client-android), which has
// no server to reach on this machine: the transport it gives sends nothing.
package com.google.api.client.extensions.android.http;

import com.google.api.client.http.HttpTransport;

/** The HTTP transport for this Android version. */
public final class AndroidHttp {
    private AndroidHttp() {
    }

    /**
     * This gives a transport that sends nothing; the real one gives a working HTTP transport.
     */
    public static HttpTransport newCompatibleTransport() {
        return new HttpTransport();
    }
}
