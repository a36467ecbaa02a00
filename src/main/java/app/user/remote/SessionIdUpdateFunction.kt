/*
 * Posts a SessionIdModel whose sessionId is taken from the repository's userModelPrefs email, read
 * at the moment the function is invoked.
 */
package app.user.remote

import io.reactivex.Completable
import app.user.api.UserApi
import com.synorio.norbevex.general.user.api.model.SessionIdModel

class SessionIdUpdateFunction(
    private val repository: UserRepositoryImpl,
) : (UserApi) -> Completable {
    override fun invoke(p1: UserApi) =
        p1.postUserSession(SessionIdModel(sessionId = repository.userModelPrefs.email.get()))
}
