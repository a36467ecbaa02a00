/*
 * Requests the user's game videos, passing the possibly null today value through; pages is fixed
 * at 8 for every call.
 */
package app.user.remote

import io.reactivex.Single
import app.user.api.UserApi

class LongQueryFunction(
    private val today: Long?,
) : (UserApi) -> Single<com.synorio.norbevex.general.user.api.model.UserGameVideosModel> {

    private val pages = 8

    override fun invoke(p1: UserApi) =
        p1.getUserGameVideos(today, pages)
}
