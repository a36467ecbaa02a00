// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry does not serve:
// the google.com provider; getCredential wraps a Google sign-in id token as a credential.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new GoogleAuthCredential(idToken);
    }
}
