// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served here):
// makes the credential of a Google account from its id token.
package com.google.firebase.auth;

import org.json.JSONObject;

public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential() {
            @Override
            FirebaseUser resolveUser() throws FirebaseAuthInvalidCredentialsException {
                JSONObject claims = readClaims(idToken);
                if (claims == null || claims.optString("email").isEmpty()) {
                    throw new FirebaseAuthInvalidCredentialsException("The supplied auth credential is malformed.");
                }
                String email = claims.optString("email");
                String name = claims.optString("name");
                return new FirebaseUser(name.isEmpty() ? null : name, email, null);
            }
        };
    }
}
