package app.ui.freebie

import base.handleThrowableDefault
import com.synorio.norbevex.model.api.store.FreebieShopItemModel
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragmentHelper
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragmentViewModel
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieNavigation
import api.error.ApiError
import api.error.ApiErrorCode

/**
 * Maps purchase failures to navigation or messages; unknown errors go to the default handler.
 */
class FreebieErrorHandler(
    private val viewModel: FreebieFragmentViewModel,
    private val item: FreebieShopItemModel.FreebieShopListItemModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        when {
            // When the show is closed, the purchase screen opens and the shop data is reloaded.
            throwable is ApiError && throwable.code == ApiErrorCode.FREEBIE_SHOW_IS_CLOSED -> {
                viewModel.sendNavigation(FreebieNavigation.OpenPurchase)
                viewModel.reload()
            }

            throwable is ApiError && throwable.code == ApiErrorCode.ERROR_PAID_ONLY -> {
                viewModel.sendNavigation(FreebieNavigation.PaidOnly)
            }

            throwable is ApiError && throwable.code == ApiErrorCode.PROGRESS_LEVEL_TOO_LOW -> {
                // Passes the item's required level so the dialog can show which level is needed.
                viewModel.sendNavigation(FreebieNavigation.ProgressLevelTooLow(item.fromUserLevel))
            }

            // A lack of funds is shown as a not-enough-tickets reason, with no extra argument.
            throwable is ApiError && throwable.code == ApiErrorCode.NOT_ENOUGH_MONEY_CODE -> {
                viewModel.openDialog(
                    FreebieFragmentViewModel.DialogType.NOT_ENOUGH_TICKETS,
                    null,
                    FreebieFragmentHelper
                )
            }

            else -> {
                // Anything that is not one of the known API errors, including non-API throwables,
                // ends here.
                viewModel.handleThrowableDefault(throwable)
            }
        }
    }
}
