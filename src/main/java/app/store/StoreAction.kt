package app.store

import app.calls.CheckoutController
import io.reactivex.functions.Action

/**
 * The final step of CheckoutController.loadStoreState: runs on success and on failure and ends the
 * in-progress state, which hides the store's progress overlay. The index tells the call sites apart.
 */
class StoreAction(private val repository: CheckoutController, private val index: Int) : Action {
    override fun run() {
        repository.purchaseInProgress.onNext(false)
    }
}
