/*
 * Completes a SingleEmitter from a Firebase AuthResult. When a user is present, it stores the
 * user's uid and the LoginResponse tokens and expiry, then emits the user. When no user is
 * present, it fails the emitter.
 */
package app.login2

import com.synorio.norbevex.feature.login.api.model.LoginResponse
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser

internal class AuthResultHandler(
    private val loginResponse: LoginResponse,
    private val repository: AppSession,
    private val callback: io.reactivex.SingleEmitter<FirebaseUser>
) : Function1<AuthResult, Unit> {
    override fun invoke(p1: AuthResult) {
        val firebaseUser = p1.user
        if (firebaseUser != null) {
        with(repository) {
            this.userStore.userFirebaseId = firebaseUser.uid
            with(loginResponse) {
                sessionStore.firebaseToken = this.firebaseToken
                sessionStore.setEmailAndExpirationTimeAccordingToParams(this.expiresIn, this.accessToken)
                sessionStore.setUserInfoAndSendAnalytics(this.refreshToken)
            }

            if (this.appPrefs.getSettings().get()) {
                // Both callbacks are empty, so the fetch's outcome is dropped and success is
                // emitted without waiting for it.
                this.userUpdater.getUserOrNull().subscribe({}, {})
            }

            callback.onSuccess(firebaseUser)
        }
        } else {
            val error = Throwable()
            // tryOnError returns false once the downstream is disposed, and the error then goes to
            // the global RxJava handler.
            if (!this.callback.tryOnError(error)) {
                io.reactivex.plugins.RxJavaPlugins.onError(error)
            }
        }
    }
}
