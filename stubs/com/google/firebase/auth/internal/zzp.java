// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry does not serve:
// its AdditionalUserInfo (provider id and whether the account was just created).
package com.google.firebase.auth.internal;

import com.google.firebase.auth.AdditionalUserInfo;

public class zzp implements AdditionalUserInfo {
    private final String providerId;
    private final boolean newUser;

    public zzp(String providerId, boolean newUser) {
        this.providerId = providerId;
        this.newUser = newUser;
    }

    @Override
    public String getProviderId() {
        return providerId;
    }

    @Override
    public boolean isNewUser() {
        return newUser;
    }
}
