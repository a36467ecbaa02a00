/*
 * Ignores the prize id response and returns the result of settingsStore.fetchIds() as this step's
 * value.
 */
package com.synorio.norbevex.ui.main

import com.synorio.norbevex.model.api.wishlist.PrizeIdsResponse

class FetchPrizeIds(private val model: SplashScreenViewModel) :
    Function1<PrizeIdsResponse, Any?> {
    override fun invoke(params: PrizeIdsResponse) = model.run {
        settingsStore.fetchIds()
    }
}
