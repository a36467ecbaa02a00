/*
 * Call action that asks for user prizes by prize key alone, passing null for the other three
 * arguments.
 */
package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.api.shopify.UserPrizesModel

internal class SingleQueryAction(private val prizeKey: String) : CallAction<NorbevexApi, UserPrizesModel>() {
    override fun apply(source: NorbevexApi) = source.getUserPrizes(null, null, null, prizeKey)
}
