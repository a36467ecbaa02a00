/*
 * Fetches the daily missions and keeps the last list that came back, so callers can read it again
 * without a new request. Completing a mission chains a fresh fetch, which also refreshes that kept
 * list.
 */
package app.promotions

import io.reactivex.Single
import api.PromotionsApi
import com.synorio.norbevex.model.api.promotions.DailyMissionApiModel
import com.synorio.norbevex.model.api.promotions.DailyMissionCompleteApiModel
import com.google.android.play.core.assetpacks.a1_2
import app.prefs.PrefsProvider
import app.prefs.UserStore
import io.reactivex.schedulers.Schedulers

class DailyMissionsRepository(
    private val promotionsApi: PromotionsApi,
    private val networkPrefs: PrefsProvider,
    private val userModelPrefs: UserStore
) {

    /**
     * Empty until a fetch succeeds, so a cached read before then yields an empty list.
     */
    private var dailyMissions = listOf<DailyMissionApiModel>()

    /**
     * True returns the kept list at once with no request. False fetches, and only a successful
     * result overwrites the kept list, which is delivered on the main thread.
     */
    fun loadDailyMissions(resetPolling: Boolean): Single<List<DailyMissionApiModel>> {
        return if (resetPolling) {
            Single.just(dailyMissions)
        } else {
                a1_2.callApi(promotionsApi, networkPrefs, userModelPrefs) { api: PromotionsApi -> api.getDailyMissions() }
                    .doOnSuccess { list: List<DailyMissionApiModel> -> dailyMissions = list }
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        }
    }

    /** Completes the user's mission on the server, then loads the missions anew. */
    fun completeDailyMission(userMissionId: String): Single<List<DailyMissionApiModel>> =
            promotionsApi.completeDailyMission(DailyMissionCompleteApiModel(userMissionId))
                .flatMap { loadDailyMissions(false) }
        .subscribeOn(Schedulers.io())
}
