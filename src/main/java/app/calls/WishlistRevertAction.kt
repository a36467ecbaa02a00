package app.calls

import ns.a_2

class WishlistRevertAction(private val presenter: SelectedPrizeStore, private val action: Int) :
    a_2 {
    /**
     * Both branches emit false, so the action code does not change the result.
     */
    override fun run() {
        when (action) {
            0 -> presenter.loadingSubject.c(false)
            else -> presenter.loadingSubject.c(false)
        }
    }
}
