package calls

import app.calls.SelectedPrizeStore
import app.reactive.android.MainSchedulers
import background.IoSchedulers
import com.synorio.norbevex.model.api.wishlist.PrizeIdRequest

/**
 * Adds prizes to and removes them from the user's wishlist on the server, keeping the store's ids
 * in step. While a change is in flight the favourite control is blocked ([onBlocked] true), and
 * [onUpdated] runs once the ids changed.
 */
class WishlistToggle(
    private val store: SelectedPrizeStore,
    private val disposables: ms.a_2,
    private val onBlocked: (Boolean) -> Unit,
    private val onUpdated: () -> Unit,
) {
    /** Loads the wishlist ids from the server; [onUpdated] runs when they arrive. */
    fun load() {
        disposables.add(
            store.observePrizes().subscribe({ onUpdated() }, { })
        )
    }

    /** Removes [prizeId] when [isInWishlist], otherwise adds it. */
    fun toggle(prizeId: String, isInWishlist: Boolean) {
        onBlocked(true)
        val api = store.norbevexApi
        val request = if (isInWishlist) api.removeFromWishlist(prizeId) else api.addToWishlist(PrizeIdRequest(prizeId))
        disposables.add(
            request
                .subscribeOn(IoSchedulers.io)
                .observeOn(MainSchedulers.mainThread())
                .subscribe({
                    store.applyUpdate { ids -> if (isInWishlist) ids.remove(prizeId) else ids.add(prizeId) }
                    onBlocked(false)
                    onUpdated()
                }, {
                    onBlocked(false)
                })
        )
    }
}
