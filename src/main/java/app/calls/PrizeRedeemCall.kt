/*
 * Joins a machine's queue for a prize through the API service, passing the machine and prize ids
 * unchanged.
 */
package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.firebase.game.PrizeIdModel

class PrizeRedeemCall(
  private val machineId: String,
  private val prizeId: PrizeIdModel
) : (NorbevexApi) -> Any? {

  override fun invoke(service: NorbevexApi): Any? {
    return service.joinMachineQueue(machineId, prizeId)
  }
}
