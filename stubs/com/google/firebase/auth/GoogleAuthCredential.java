// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry does not serve:
// a google.com credential; zzb(...) turns it into the sign-in request sent for it.
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.zzzq;

public class GoogleAuthCredential extends AuthCredential {
    private final String token;

    public GoogleAuthCredential(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String getProvider() {
        return "google.com";
    }

    @Override
    public String getSignInMethod() {
        return "google.com";
    }

    public static zzzq zzb(GoogleAuthCredential credential, String tenantId) {
        return new zzzq(credential.getProvider(), credential.token, tenantId);
    }
}
