// Stand-in for the Google API client's Gson JSON factory (google-http-client-gson), which has no
// server to reach on this machine: the Drive stand-in parses no JSON.
package com.google.api.client.json.gson;

/** The JSON parser a client would read replies with. */
public class GsonFactory {
    private static final GsonFactory DEFAULT = new GsonFactory();

    public static GsonFactory getDefaultInstance() {
        return DEFAULT;
    }
}
