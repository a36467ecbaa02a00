package app.user.remote

import app.user.api.UserApi

class LongQueryFunction(
    private val today: Long?,
) : (UserApi) -> Call<GameTypes> {

    private val pages = 8

    /**
     * The nullable value is sent as page, with eight items per page.
     */
    override fun invoke(p1: UserApi) =
        p1.getUserGameVideos(page = today, amount = pages)
}
