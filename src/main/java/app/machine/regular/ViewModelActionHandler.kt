package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class ViewModelActionHandler(
    private val viewModel: RegularMachineViewModel,
) : Function1<ms.b_2, Unit> {

    /**
     * The received value is ignored; any event only triggers a key-state refresh.
     */
    override operator fun invoke(value: ms.b_2) {
        viewModel.refreshKeysState()
    }
}
