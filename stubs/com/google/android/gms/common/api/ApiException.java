// Stand-in for the Google Play services API error (play-services-base), which cannot run on this
// machine: a failed call with its status code.
package com.google.android.gms.common.api;

/** A Google API call that failed. */
public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode) {
        super("status " + statusCode);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
