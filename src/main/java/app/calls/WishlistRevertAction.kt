/*
 * Rx Action that, for any action code, calls c(false) on the store's loading subject when run.
 */
package app.calls

import io.reactivex.rxjava3.functions.Action

class WishlistRevertAction(private val presenter: SelectedPrizeStore, private val action: Int) :
    Action {
    override fun run() {
        when (action) {
            0 -> presenter.loadingSubject.c(false)
            else -> presenter.loadingSubject.c(false)
        }
    }
}
