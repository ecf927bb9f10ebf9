// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served here):
// a credential, which names the user it signs in.
package com.google.firebase.auth;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AuthCredential {

    AuthCredential() {
    }

    /** The user that this credential names, or the reason it names none. */
    abstract FirebaseUser resolveUser() throws FirebaseAuthInvalidCredentialsException;

    /**
     * The claims of an identity token "header.payload.signature" whose payload is base64url JSON
     * (the form of the Google stand-in's id tokens), or null when the token has not that form.
     */
    static JSONObject readClaims(String token) {
        if (token == null) {
            return null;
        }
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) {
            return null;
        }
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            return new JSONObject(new String(payload, "UTF-8"));
        } catch (IllegalArgumentException | JSONException | java.io.UnsupportedEncodingException e) {
            return null;
        }
    }
}
