package liveops

import api.PromotionsApi
import app.prefs.PrefsProvider
import app.prefs.UserStore
import app.util.callSingle
import com.synorio.norbevex.api.promotions.data.PromotionDialogPriorityApiModel
import com.synorio.norbevex.model.api.promotions.HappyHourApiModel
import com.synorio.norbevex.model.api.promotions.TournamentStatusApiModel
import io.reactivex.Single

/**
 * The lobby's promotions from the game server: the running happy hours, the tournament status,
 * and the server's priorities of the promotion dialogs (empty until the server sends some).
 */
class PromotionsRepository(
    private val promotionsApi: PromotionsApi,
    private val networkPrefs: PrefsProvider,
    private val userModelPrefs: UserStore,
) {
    var dialogPriorities: List<PromotionDialogPriorityApiModel> = emptyList()

    @Suppress("UNCHECKED_CAST")
    fun getPromotions(): Single<List<HappyHourApiModel>> =
        callSingle(promotionsApi, networkPrefs, userModelPrefs, { api: PromotionsApi -> api.getPromotions() }) as Single<List<HappyHourApiModel>>

    @Suppress("UNCHECKED_CAST")
    fun loadTournamentPromotion(): Single<TournamentStatusApiModel> =
        callSingle(promotionsApi, networkPrefs, userModelPrefs, { api: PromotionsApi -> api.fetchStatus() }) as Single<TournamentStatusApiModel>
}
