// Stand-in for Google Sign-In (play-services-auth), which cannot run on this machine: the signed-in
// account. The stand-in has one, a fixed local account (GoogleSignIn.LOCAL_ACCOUNT).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

/** A signed-in Google account. */
public final class GoogleSignInAccount {
    private final String id;
    private final String idToken;
    private final String email;

    GoogleSignInAccount(String id, String idToken, String email) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    /**
     * This is always a fixed string here; the real account gives null unless the options asked for
     * an ID token.
     */
    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    /** The account as Android names it (name = e-mail). */
    public Account getAccount() {
        return new Account(email, "com.google");
    }
}
