// Stand-in for an internal type of Firebase Authentication (com.google.firebase:firebase-auth), which the registry does not serve:
// the request that signs in with a provider's credential (provider id, its token, the tenant).
package com.google.android.gms.internal.firebase_auth_api;

public class zzzq {
    public final String providerId;
    public final String token;
    public final String tenantId;

    public zzzq(String providerId, String token, String tenantId) {
        this.providerId = providerId;
        this.token = token;
        this.tenantId = tenantId;
    }
}
