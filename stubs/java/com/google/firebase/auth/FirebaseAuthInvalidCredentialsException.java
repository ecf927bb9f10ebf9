// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served here):
// the error of a sign-in whose credential is wrong (a wrong one-time code, a malformed token).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
