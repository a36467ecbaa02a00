package login.api

import com.google.android.gms.tasks.Task
import ss.i_2
import ws.j_2
import ws.p_2

/**
 * Both sign-in variants take keepLoggedIn and showEmailVerification; signUp takes names along with
 * the credentials.
 */
interface LoginRepository {
    fun fetchSignInMethods(email: String): i_2
    fun getCurrentUser(): j_2
    fun linkCredential(email: String, password: String): ws.i_2
    fun signIn(email: String, keepLoggedIn: Boolean, showEmailVerification: Boolean): p_2
    fun signInWithProvider(
        loginCredential: Task<*>,
        keepLoggedIn: Boolean,
        showEmailVerification: Boolean
    ): p_2

    fun signInAnonymously(): p_2
    fun signOut(): p_2
    fun signUp(
        email: String,
        password: String,
        firstName: String,
        lastName: String
    ): j_2
}
