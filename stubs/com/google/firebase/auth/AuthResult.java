// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry does not serve:
// the result of a sign-in: the user, what the provider told about them, and the credential used.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();

    AdditionalUserInfo getAdditionalUserInfo();

    AuthCredential getCredential();
}
