package com.synorio.norbevex.ui.cart

/**
 * Clears the prize state only when the game preferences ask for it; otherwise does nothing. They
 * ask for it when the XP progress toward the next level stands at zero (isMaxLevel), as it does
 * right after a level up.
 */
class DismissPrizeCallback(private val viewModel: PrizeFragmentViewModel) : () -> Unit {
    override fun invoke() {
        if (viewModel.gamePrefs.isMaxLevel)
            viewModel.navigateTo(PrizeUiEvent.ClearPrizeState)
    }
}
