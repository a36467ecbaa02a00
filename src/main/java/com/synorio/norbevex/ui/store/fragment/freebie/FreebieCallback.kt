package com.synorio.norbevex.ui.store.fragment.freebie

/**
 * The button of the purchase-completed dialog: the shop is loaded again, so the bought prize and
 * the new ticket balance show.
 */
class FreebieCallback(private val viewModel: FreebieFragmentViewModel) : (Int) -> Unit {
    override fun invoke(button: Int) {
        viewModel.reload()
    }
}
