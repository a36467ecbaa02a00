/*
 * Sends the update model through the API, also passing its machine ID and prize ID as separate
 * arguments.
 */
package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.api.game.UpdateMachineModel

class UpdateMachineLambda(private val model: UpdateMachineModel) : (NorbevexApi) -> Any? {
	override fun invoke(api: NorbevexApi): Any? {
		return api.updateMachinePrize(model.machineId, model.prizeId, model)
	}
}
