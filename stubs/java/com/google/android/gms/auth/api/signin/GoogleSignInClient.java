// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, not served here):
// the client whose sign-in intent asks the user for a Google account with the platform's account chooser.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Intent;

public class GoogleSignInClient {

    /** The account type of Google accounts. */
    static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    GoogleSignInClient() {
    }

    /** The account chooser; its result (the chosen account's name and type) comes back to onActivityResult. */
    public Intent getSignInIntent() {
        return AccountManager.newChooseAccountIntent(null, null, new String[]{GOOGLE_ACCOUNT_TYPE},
                null, null, null, null);
    }
}
