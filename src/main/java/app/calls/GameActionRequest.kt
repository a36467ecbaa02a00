package app.calls

import app.api.NorbevexApi
import app.util.callSingle
import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.api.game.MoveEventModel

/** Sends the control action of the session to the machine's control server; its answer is the moves left. */
class GameActionRequest(
    private val repository: MachineRepository2,
    private val machine: MergedMachinePrizeModel?,
    private val sessionToken: String,
    private val action: GameAction,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val url = MachineRepository2.getMachineUrl(checkNotNull(machine) { "No machine to send the action to" })
        return callSingle(repository.norbevexApi, repository.networkPrefs, repository.userModelPrefs, { api: NorbevexApi ->
            api.sendMoveEvent(url, MoveEventModel(sessionToken, action))
        })
    }
}
