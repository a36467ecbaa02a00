package app.user.remote

import app.user.api.UserApi
import com.synorio.norbevex.core_prefs_api.user.LevelProgressApiModel

object LoadAllFunction : (UserApi) -> js.n_2<LevelProgressApiModel> {
    /**
     * Takes no arguments, so one shared instance serves every level-progress request.
     */
    override fun invoke(p1: UserApi): js.n_2<LevelProgressApiModel> {
        return p1.getLevelProgress()
    }
}
