/*
 * Failure callback that takes a model and a throwable, ignores both, and only hides the view
 * model's no-connection state.
 */
package app.prize.dialog

import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.util.dialogs.prize.PrizeInfoAlertDialogViewModel
import kotlin.Throwable

class OnPrizeActionFailed(private val viewModel: PrizeInfoAlertDialogViewModel) : (BasicPrizeModel?, Throwable?) -> Unit {
    override fun invoke(model: BasicPrizeModel?, it: Throwable?) {
        viewModel.hideNoConnection()
    }
}
