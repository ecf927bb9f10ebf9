// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served here):
// phone verification. There is no SMS here: the random 6-digit one-time code reaches the user
// through the log (tag "FirebaseAuthStub"), and onCodeSent gets the verification id on the main thread.
// A credential of that id signs in only with that code, once.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PhoneAuthProvider {

    private static final String TAG = "FirebaseAuthStub";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Pending verifications: verification id to {phone number, code}. */
    private static final Map<String, String[]> PENDING = new ConcurrentHashMap<>();

    private PhoneAuthProvider() {
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        String phoneNumber = options.phoneNumber;
        if (phoneNumber == null || !phoneNumber.matches("\\+[0-9]{7,15}")) {
            main.post(() -> options.callbacks.onVerificationFailed(
                    new FirebaseAuthInvalidCredentialsException("The format of the phone number provided is incorrect.")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        PENDING.put(verificationId, new String[]{phoneNumber, code});
        Log.i(TAG, "SMS to " + phoneNumber + ": your verification code is " + code);
        main.post(() -> options.callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The phone number verified by this id and code (which are then used up), or null. */
    static String redeem(String verificationId, String smsCode) {
        String[] pending = verificationId == null ? null : PENDING.get(verificationId);
        if (pending == null || !pending[1].equals(smsCode) || !PENDING.remove(verificationId, pending)) {
            return null;
        }
        return pending[0];
    }

    public static class ForceResendingToken {

        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }
}
