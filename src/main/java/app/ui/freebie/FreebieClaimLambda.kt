package app.ui.freebie

import app.skins.DelayedActionRunnable
import app.store.observers.Function1Consumer
import com.synorio.norbevex.model.api.store.FreebieShopItemModel
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragmentViewModel
import com.google.android.play.core.assetpacks.a1_2
import rs.d_2

/**
 * Starts a freebie purchase for one item when the matching action arrives.
 */
class FreebieClaimLambda(
    private val viewModel: FreebieFragmentViewModel,
    private val item: FreebieShopItemModel.FreebieShopListItemModel
) : (Int) -> Unit {
    override fun invoke(actionType: Int) {
        // Only action 2 starts the purchase of the item
        if (actionType == 2) {
            // Any other action type is ignored.
            val purchase = viewModel.repository.purchaseFreebie(item.id)
                .e(ht.a_2.b)
                .c(ls.a_2.a())
            val observer = d_2(
                DelayedActionRunnable(2, viewModel, item),
                Function1Consumer(4, FreebieErrorHandler(viewModel, item))
            )
            // The observer is registered with the view model's disposables so the request ends
            // when they are cleared.
            purchase.a(observer)
            a1_2.p(observer, viewModel.disposables)
        }
    }
}
