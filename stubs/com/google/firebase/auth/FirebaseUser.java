// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry does not serve:
// a signed-in user.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract boolean isAnonymous();

    public abstract String getDisplayName();

    public abstract String getEmail();
}
