// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, not served here):
// makes the sign-in client and reads the account chooser's result: the account it names
// (its name is the e-mail; the display name is the part before the "@"), or ApiException
// (12501, sign-in cancelled) when it names none.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    /** The status code of a sign-in that the user cancelled. */
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        String type = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE);
        if (name == null || name.isEmpty()
                || (type != null && !GoogleSignInClient.GOOGLE_ACCOUNT_TYPE.equals(type))) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "sign in cancelled")));
        }
        int at = name.indexOf('@');
        return Tasks.forResult(new GoogleSignInAccount(name, at > 0 ? name.substring(0, at) : name));
    }
}
