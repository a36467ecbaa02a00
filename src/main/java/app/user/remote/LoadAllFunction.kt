/*
 * Stateless function object that fetches level progress from the given UserApi and returns the
 * Single unchanged.
 */
package app.user.remote

import io.reactivex.Single
import app.user.api.UserApi
import com.synorio.norbevex.core_prefs_api.user.LevelProgressApiModel

object LoadAllFunction : (UserApi) -> Single<LevelProgressApiModel> {
    override fun invoke(p1: UserApi): Single<LevelProgressApiModel> {
        return p1.getLevelProgress()
    }
}
