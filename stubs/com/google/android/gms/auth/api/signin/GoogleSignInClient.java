// Stand-in for Google Sign-In (play-services-auth), which cannot run on this machine: the client
// that starts a sign-in and signs out the fixed local account (see GoogleSignIn).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

/** Starts a sign-in and signs out. */
public final class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    /** The intent of the sign-in screen; its result goes to GoogleSignIn.getSignedInAccountFromIntent. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }

    /**
     * This signs out at once and returns a finished task; the real signOut completes later.
     */
    public Task<Void> signOut() {
        GoogleSignIn.setSignedIn(context, false);
        return Task.forResult(null);
    }
}
