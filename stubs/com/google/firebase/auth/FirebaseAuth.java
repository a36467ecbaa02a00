// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry does not serve:
// the sign-in state. signInAnonymously gives a signed-in anonymous user with a new uid;
// signInWithCredential gives the user that stands for the credential's token (no account server here).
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

    /**
     * Signs in with a provider's credential: the same credential token always gives the same
     * (non-anonymous) user, as an account behind the provider would.
     */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String token = credential instanceof GoogleAuthCredential ? ((GoogleAuthCredential) credential).getToken() : null;
        String key = credential.getProvider() + ":" + (token == null ? "" : token);
        String uid = UUID.nameUUIDFromBytes(key.getBytes()).toString().replace("-", "").substring(0, 28);
        boolean created = currentUser == null || !uid.equals(currentUser.getUid());
        currentUser = new zzx(uid, false, null, null);
        return Tasks.forResult(new zzr((zzx) currentUser, new zzp(credential.getProvider(), created), null));
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
