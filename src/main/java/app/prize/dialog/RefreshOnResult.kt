package app.prize.dialog

import com.synorio.norbevex.util.dialogs.prize.PrizeInfoAlertDialogViewModel
import ms.b_2

class RefreshOnResult(private val viewModel: PrizeInfoAlertDialogViewModel) : (b_2) -> Unit {
    /**
     * Any result shows the no-connection view, whatever its content.
     */
    override fun invoke(it: b_2) {
        viewModel.showNoConnection()
    }
}
