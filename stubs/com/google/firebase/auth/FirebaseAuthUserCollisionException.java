// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry does not serve:
// the credential or e-mail already belongs to another account.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
