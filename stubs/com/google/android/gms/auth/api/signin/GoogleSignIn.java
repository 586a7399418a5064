// Stand-in for Google Sign-In (play-services-auth), which cannot run on this machine. It signs one
// fixed local account in and out: the result of the sign-in intent (GoogleSignInClient.
// getSignInIntent) makes that account current, and the choice is kept in the app's preferences
// (file "google_sign_in_stand_in") until GoogleSignInClient.signOut.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/** Entry points of the sign-in API. */
public final class GoogleSignIn {
    /** The one account the stand-in signs in. */
    public static final GoogleSignInAccount LOCAL_ACCOUNT =
            new GoogleSignInAccount("local-account", "local-id-token", "local.user@localhost");

    private static final String PREFS = "google_sign_in_stand_in";
    private static final String KEY_SIGNED_IN = "signed_in";
    /** Status code of a sign-in that found no app to report to. */
    private static final int INTERNAL_ERROR = 8;

    // The application context of the last call that gave one; the sign-in result keeps its account there.
    private static Context appContext;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        remember(context);
        return new GoogleSignInClient(appContext);
    }

    /** The signed-in account, or null when signed out. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        remember(context);
        return prefs(appContext).getBoolean(KEY_SIGNED_IN, false) ? LOCAL_ACCOUNT : null;
    }

    /** Reads the sign-in screen's result: here the sign-in always succeeds with the local account. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // The intent is never read here, so a cancelled or failed sign-in screen still ends signed
        // in; the real method takes the outcome from the intent and fails with an ApiException
        // when the user cancels.
        if (appContext == null) {
            return Task.forException(new ApiException(INTERNAL_ERROR));
        }
        setSignedIn(appContext, true);
        return Task.forResult(LOCAL_ACCOUNT);
    }

    static void setSignedIn(Context context, boolean signedIn) {
        prefs(context).edit().putBoolean(KEY_SIGNED_IN, signedIn).commit();
    }

    private static void remember(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
