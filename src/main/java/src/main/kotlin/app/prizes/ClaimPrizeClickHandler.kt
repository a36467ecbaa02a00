package app.prizes

import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import rxutil.subscribeSingle
import app.rx.util.subscribeSingleWithError

/**
 * Starts a claim when a dialog button is pressed.
 */
class ClaimPrizeClickHandler(
    private val viewModel: PrizeFragmentViewModel,
    private val prize: ReceivedPrizeModel
) : (Int) -> Unit {
    override fun invoke(button: Int) {
        // Buttons 0 and 1 dismiss without claiming; only other values proceed.
        if (button == 1 || button == 0) {
            return
        }
        // Set before any subscription so the handlers below can read the chosen prize.
        viewModel.selectedPrize = prize
        // The last balance value feeds ClaimPrizeRetryHandler; the disposable is handed to both
        // outcome handlers of the prize request.
        val balanceDisposable: Disposable = viewModel.userModelPrefs.balance().observe()
            .hide()
            .lastOrError()
            .subscribeSingle(
                ClaimPrizeRetryHandler(
                    viewModel,
                    prize
                )
            )
        balanceDisposable.addTo(viewModel.disposables)
        // Watches this prize's server record on io and delivers results on the main thread.
        viewModel.prizeRepository
            .observeUserPrize(prize.userPrizeId)
            .map(
                PrizeUpdateHandler(
                    viewModel
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSingleWithError(
                BalanceLoadHandler(
                    viewModel,
                    balanceDisposable
                ),
                ApiErrorHandler(
                    viewModel,
                    balanceDisposable
                )
            )
            .addTo(viewModel.disposables)
    }
}
