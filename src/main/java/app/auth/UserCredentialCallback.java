/*
 * Callback that receives a zzyq response together with a FirebaseUser.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.zzyq;
import com.google.firebase.auth.FirebaseUser;

public interface UserCredentialCallback
{
	void onUserCredential(zzyq response, FirebaseUser firebaseUser);
}
