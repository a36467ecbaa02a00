package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.api.game.MachineStateModel

internal object SingleCallActionFour : CallAction<NorbevexApi, MachineStateModel>() {
    /**
     * Stateless single instance; every apply issues a fresh fetch of the machines' state.
     */
    override fun apply(source: NorbevexApi) = source.getMachineState()
}
