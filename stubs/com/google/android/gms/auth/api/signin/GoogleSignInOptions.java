// Stand-in for Google Sign-In (play-services-auth), which cannot run on this machine: the options a
// sign-in client is built with. The stand-in signs one fixed local account in whatever is asked.
package com.google.android.gms.auth.api.signin;

/** What a sign-in asks for. */
public final class GoogleSignInOptions {
    /** The basic profile sign-in. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestEmail() {
            return this;
        }

        /**
         * Requests such as requestEmail are dropped here; the real builder keeps them.
         */
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
