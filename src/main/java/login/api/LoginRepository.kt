/*
 * Declares account operations that return RxJava 3 types, unlike LoginApi's RxJava 2 types.
 * Lookups and signUp emit a value as a Single, and the rest only signal completion as a
 * Completable. signInWithProvider takes a pending Task as its credential.
 */
package login.api

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface LoginRepository {
    fun fetchSignInMethods(email: String): Single<List<String>>
    fun getCurrentUser(): Single<FirebaseUser>
    fun linkCredential(email: String, password: String): Completable
    fun signIn(email: String, keepLoggedIn: Boolean, showEmailVerification: Boolean): Completable
    fun signInWithProvider(
        loginCredential: Task<*>,
        keepLoggedIn: Boolean,
        showEmailVerification: Boolean
    ): Completable

    fun signInAnonymously(): Completable
    fun signOut(): Completable
    fun signUp(
        email: String,
        password: String,
        firstName: String,
        lastName: String
    ): Single<FirebaseUser>
}
