// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry does not serve:
// a credential from a sign-in provider.
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();

    public abstract String getSignInMethod();
}
