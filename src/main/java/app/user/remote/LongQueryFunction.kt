package app.user.remote

import app.user.api.UserApi

class LongQueryFunction(
    private val today: Long?,
) : (UserApi) -> js.n_2<com.synorio.norbevex.general.user.api.model.UserGameVideosModel> {

    private val pages = 8

    /**
     * The nullable value is sent as page, with eight items per page.
     */
    override fun invoke(p1: UserApi) =
        p1.getUserGameVideos(today, pages)
}
