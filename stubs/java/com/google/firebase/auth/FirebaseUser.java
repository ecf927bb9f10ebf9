// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served here):
// the signed-in user.
package com.google.firebase.auth;

/**
 * Concrete here, unlike Firebase's FirebaseUser, which is abstract.
 */
public class FirebaseUser {

    private final String displayName;
    private final String email;
    private final String phoneNumber;

    FirebaseUser(String displayName, String email, String phoneNumber) {
        this.displayName = displayName;
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
