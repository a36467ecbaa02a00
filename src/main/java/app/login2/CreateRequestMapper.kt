/*
 * Ignores the Firebase user and returns AppSession.startFlow("LoginRequest").
 */
package app.login2

import com.google.firebase.auth.FirebaseUser

class CreateRequestMapper(
        private val repository: AppSession
): Function1<FirebaseUser, Any> {
    override fun invoke(it: FirebaseUser) = repository.startFlow("LoginRequest")
}
