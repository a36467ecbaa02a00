package promotions

import api.PromotionsApi
import app.prefs.PrefsProvider
import app.prefs.UserStore
import app.util.callSingle
import com.synorio.norbevex.model.api.promotions.JalmeMexStatusApiModel
import js.n_2

/** The rolling offer (JalmeMex) of the user, as the game server reports it. */
class RollingOfferRepository(
    val api: PromotionsApi,
    val client: PrefsProvider,
    val userStore: UserStore,
) {
    @Suppress("UNCHECKED_CAST")
    fun getJalmeMex(): n_2<JalmeMexStatusApiModel> =
        callSingle(api, client, userStore, { promotionsApi: PromotionsApi -> promotionsApi.getPromotionsState() }) as n_2<JalmeMexStatusApiModel>
}
