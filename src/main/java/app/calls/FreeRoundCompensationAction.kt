/*
 * Call action that wraps the given free round type in a compensation request and sends it; the
 * response body is typed Void.
 */
package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.model.api.promotions.ApplyFreeRoundCompensationRequest

internal class FreeRoundCompensationAction(private val freeRoundType: FreeRoundType) : CallAction<NorbevexApi, Void>() {
    override fun apply(source: NorbevexApi) = source.applyFreeRoundCompensation(ApplyFreeRoundCompensationRequest(freeRoundType))
}
