/*
 * Reacts to an action on a freebie list item. For action 2 it asks the repository to purchase the
 * item, running the request on the io scheduler and delivering the result on the main thread.
 * Success runs a DelayedActionRunnable built with 2, the view model and the item. Failure goes to
 * FreebieErrorHandler. Any other action value does nothing.
 */
package app.ui.freebie

import app.skins.DelayedActionRunnable
import com.synorio.norbevex.model.api.store.FreebieShopItemModel
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragmentViewModel
import com.google.android.play.core.assetpacks.a1_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FreebieClaimLambda(
    private val viewModel: FreebieFragmentViewModel,
    private val item: FreebieShopItemModel.FreebieShopListItemModel
) : (Int) -> Unit {
    override fun invoke(actionType: Int) {
        // Only action 2 starts the purchase of the item
        if (actionType == 2) {
            val onComplete = DelayedActionRunnable(2, viewModel, item)
            val onError = FreebieErrorHandler(viewModel, item)
            val observer = viewModel.freebieRepository.purchaseFreebie(item.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onComplete.run() }, { onError(it) })
            // The subscription is handed, with the view model's disposables, to
            // a1_2.addDisposable.
            a1_2.addDisposable(observer, viewModel.disposables)
        }
    }
}
