// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry does not serve:
// what the sign-in provider reported about the user.
package com.google.firebase.auth;

public interface AdditionalUserInfo {
    String getProviderId();

    boolean isNewUser();
}
