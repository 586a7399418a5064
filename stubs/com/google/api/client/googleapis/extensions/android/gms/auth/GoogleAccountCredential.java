// Stand-in for the Google account OAuth2 credential (google-api-client-android), which cannot reach
// Google on this machine: it holds the context, the scopes and the selected account; the Drive
// stand-in keeps its files in that context's files folder.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The account and scopes a Drive client calls with. */
public final class GoogleAccountCredential {
    private final Context context;
    private final List<String> scopes;
    private Account selectedAccount;

    private GoogleAccountCredential(Context context, Collection<String> scopes) {
        this.context = context;
        this.scopes = new ArrayList<>(scopes);
    }

    public static GoogleAccountCredential usingOAuth2(Context context, Collection<String> scopes) {
        return new GoogleAccountCredential(context, scopes);
    }

    public GoogleAccountCredential setSelectedAccount(Account account) {
        this.selectedAccount = account;
        return this;
    }

    public Account getSelectedAccount() {
        return selectedAccount;
    }

    public Context getContext() {
        return context;
    }

    public List<String> getScopes() {
        return scopes;
    }
}
