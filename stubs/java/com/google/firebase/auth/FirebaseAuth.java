// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served here):
// signs in the user that a credential names and keeps them as the current user until signOut.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        try {
            currentUser = credential.resolveUser();
            source.setResult(new AuthResult() {
            });
        } catch (FirebaseAuthInvalidCredentialsException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
