package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Shows loading when a subscription starts; the disposable itself is ignored.
 */
class ModelRefreshAction(private val model: RegularMachineViewModel) : (ms.b_2) -> Unit {
    override fun invoke(disposable: ms.b_2) {
        model.changeLoadingFlag(true)
    }
}
