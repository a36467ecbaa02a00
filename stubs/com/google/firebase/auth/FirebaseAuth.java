// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry does not serve:
// the sign-in state. signInAnonymously gives a signed-in anonymous user with a new uid; there is no
// account server here, so that is the only sign-in it offers.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.internal.zzp;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;

import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        boolean created = currentUser == null || !currentUser.isAnonymous();
        if (created) {
            currentUser = new zzx(UUID.randomUUID().toString().replace("-", "").substring(0, 28), true, null, null);
        }
        return Tasks.forResult(new zzr((zzx) currentUser, new zzp("anonymous", created), null));
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
