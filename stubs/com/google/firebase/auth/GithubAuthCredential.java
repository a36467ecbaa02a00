// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry does not serve:
// a github.com credential; zzb(...) turns it into the sign-in request sent for it.
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.zzzq;

public class GithubAuthCredential extends AuthCredential {
    private final String token;

    public GithubAuthCredential(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String getProvider() {
        return "github.com";
    }

    @Override
    public String getSignInMethod() {
        return "github.com";
    }

    public static zzzq zzb(GithubAuthCredential credential, String tenantId) {
        return new zzzq(credential.getProvider(), credential.token, tenantId);
    }
}
