/*
 * Maps a signed-in Firebase user to the Single from trackLogin with the label "loginWithGoogle".
 * The user object itself is not used.
 */
package app.login2

import io.reactivex.Single
import com.synorio.norbevex.feature.login.api.model.LoginResponse
import com.google.firebase.auth.FirebaseUser

class FirebaseUserHandler(val viewModel: AppSession) : Function1<FirebaseUser, Single<LoginResponse>> {
    override fun invoke(it: FirebaseUser) = viewModel.trackLogin("loginWithGoogle")
}
