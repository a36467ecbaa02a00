/*
 * Wraps each incoming ShareAction in a PrizeUiEvent.Share and passes it to the view model's
 * navigateTo.
 */
package com.synorio.norbevex.ui.cart

import com.synorio.norbevex.core_arch.NavigationEvent.ShareAction

class ShareActionHandler(private val viewModel: PrizeFragmentViewModel) : (ShareAction) -> Unit{
    override fun invoke(it: ShareAction) {
        viewModel.navigateTo(PrizeUiEvent.Share(shareAction=it))
    }
}
