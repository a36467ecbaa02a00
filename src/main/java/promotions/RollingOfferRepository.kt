package promotions

import api.PromotionsApi
import app.prefs.PrefsProvider
import app.prefs.UserStore
import app.util.callSingle
import com.synorio.norbevex.model.api.promotions.JalmeMexStatusApiModel
import io.reactivex.Single

/** The rolling offer (JalmeMex) of the user, as the game server reports it. */
class RollingOfferRepository(
    val api: PromotionsApi,
    val client: PrefsProvider,
    val userStore: UserStore,
) {
    @Suppress("UNCHECKED_CAST")
    fun getJalmeMex(): Single<JalmeMexStatusApiModel> =
        callSingle(api, client, userStore, { promotionsApi: PromotionsApi -> promotionsApi.getPromotionsState() }) as Single<JalmeMexStatusApiModel>
}
