/*
 * When invoked, sends ClearPrizeState through the view model, but only if
 * gamePrefs.shouldClearPrizeState() returns true.
 */
package com.synorio.norbevex.ui.cart

class DismissPrizeCallback(private val viewModel: PrizeFragmentViewModel) : () -> Unit {
    override fun invoke() {
        if (viewModel.gamePrefs.shouldClearPrizeState())
            viewModel.navigateTo(PrizeUiEvent.ClearPrizeState)
    }
}
