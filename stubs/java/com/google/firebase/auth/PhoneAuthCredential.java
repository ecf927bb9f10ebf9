// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served here):
// the credential of a phone verification: its id and the one-time code the user gives.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {

    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    @Override
    FirebaseUser resolveUser() throws FirebaseAuthInvalidCredentialsException {
        String phoneNumber = PhoneAuthProvider.redeem(verificationId, smsCode);
        if (phoneNumber == null) {
            throw new FirebaseAuthInvalidCredentialsException(
                    "The sms verification code used to create the phone auth credential is invalid.");
        }
        return new FirebaseUser(null, null, phoneNumber);
    }
}
