// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry does not serve:
// a second factor enrolled for a user.
package com.google.firebase.auth;

public abstract class MultiFactorInfo {
    public abstract String getUid();

    public abstract String getDisplayName();

    public abstract long getEnrollmentTimestamp();

    public abstract String getFactorId();
}
