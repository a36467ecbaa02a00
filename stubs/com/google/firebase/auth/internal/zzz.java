// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry does not serve:
// a user's metadata: last sign-in and creation times in milliseconds.
package com.google.firebase.auth.internal;

public class zzz {
    private final long lastSignInTimestamp;
    private final long creationTimestamp;

    public zzz(long lastSignInTimestamp, long creationTimestamp) {
        this.lastSignInTimestamp = lastSignInTimestamp;
        this.creationTimestamp = creationTimestamp;
    }

    public long getLastSignInTimestamp() {
        return lastSignInTimestamp;
    }

    public long getCreationTimestamp() {
        return creationTimestamp;
    }
}
