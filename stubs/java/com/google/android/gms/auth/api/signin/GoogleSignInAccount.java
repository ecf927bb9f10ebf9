// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, not served here):
// the signed-in Google account, with an id token that names it.
package com.google.android.gms.auth.api.signin;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class GoogleSignInAccount {

    private final String email;
    private final String displayName;

    GoogleSignInAccount(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
    }

    /**
     * An unsigned identity token "header.payload." whose payload (base64url JSON) carries the
     * account's e-mail ("sub", "email") and display name ("name"); the Firebase stand-in reads it.
     */
    public String getIdToken() {
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject claims = new JSONObject()
                    .put("iss", "accounts.google.com")
                    .put("sub", email)
                    .put("email", email)
                    .put("name", displayName);
            return encode(header) + "." + encode(claims) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
