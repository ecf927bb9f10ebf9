// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served here):
// makes the credential of a Facebook login from its access token: the user that the token names
// (its claims when it has the identity-token form, else the token itself as the user's name).
package com.google.firebase.auth;

import org.json.JSONObject;

public class FacebookAuthProvider {

    private FacebookAuthProvider() {
    }

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential() {
            @Override
            FirebaseUser resolveUser() throws FirebaseAuthInvalidCredentialsException {
                if (accessToken == null || accessToken.isEmpty()) {
                    throw new FirebaseAuthInvalidCredentialsException("The supplied auth credential is malformed.");
                }
                JSONObject claims = readClaims(accessToken);
                if (claims == null) {
                    return new FirebaseUser(accessToken, null, null);
                }
                String email = claims.optString("email");
                String name = claims.optString("name");
                return new FirebaseUser(name.isEmpty() ? null : name, email.isEmpty() ? null : email, null);
            }
        };
    }
}
