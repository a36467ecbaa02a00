package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.api.shopify.UserPrizesModel

internal object SingleCallActionFour : CallAction<NorbevexApi, UserPrizesModel>() {
    /**
     * Stateless single instance; every apply issues a fresh user prizes fetch.
     */
    override fun apply(source: NorbevexApi) = source.fetchUserPrizes()
}
