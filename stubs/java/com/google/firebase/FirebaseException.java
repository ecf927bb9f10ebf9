// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served here):
// the base of Firebase's checked errors.
package com.google.firebase;

public class FirebaseException extends Exception {

    public FirebaseException(String message) {
        super(message);
    }
}
