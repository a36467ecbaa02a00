// Stand-in for an internal type of Firebase Authentication (com.google.firebase:firebase-auth), which the registry does not serve:
// the server's token response for a user (ID token, refresh token, expiry in seconds).
package com.google.android.gms.internal.firebase_auth_api;

public class zzyq {
    public final String idToken;
    public final String refreshToken;
    public final long expiresInSeconds;

    public zzyq(String idToken, String refreshToken, long expiresInSeconds) {
        this.idToken = idToken;
        this.refreshToken = refreshToken;
        this.expiresInSeconds = expiresInSeconds;
    }
}
