// Stand-in for the Google API client's "the user must grant access" error (google-api-client-android),
// which cannot reach Google on this machine: it carries the intent of the consent screen. The Drive
// stand-in throws it when no account is selected.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.content.Intent;

import java.io.IOException;

/** A call that needs the user's consent first; getIntent() starts the consent screen. */
public class UserRecoverableAuthIOException extends IOException {
    private final Intent intent;

    public UserRecoverableAuthIOException(Intent intent) {
        super("user consent needed");
        this.intent = intent;
    }

    public final Intent getIntent() {
        return intent;
    }
}
