package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.api.developermenu.FullMachineArrayApiModel

internal object SingleCallAction : CallAction<NorbevexApi, FullMachineArrayApiModel>() {
    /**
     * Stateless single instance; every apply issues a fresh fetch of the developer machine prizes.
     */
    override fun apply(source: NorbevexApi) = source.getDeveloperMachinePrizes()
}
