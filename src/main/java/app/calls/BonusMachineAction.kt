/*
 * Call action that sends the stored bonus machine request through the api's joinFreeRoundQueue and
 * yields a merged machine prize model.
 */
package app.calls

import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import app.api.NorbevexApi
import com.synorio.norbevex.model.api.game.BonusMachineRequestModel

internal class BonusMachineAction(private val request: BonusMachineRequestModel) : CallAction<NorbevexApi, MergedMachinePrizeModel>() {
    override fun apply(source: NorbevexApi) = source.joinFreeRoundQueue(request)
}
