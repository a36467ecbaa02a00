/*
 * Ignores the bonus priority response and returns the result of bonusConfig.fetch() as this step's
 * value.
 */
package com.synorio.norbevex.ui.main

import com.synorio.norbevex.model.api.bonus.BonusPriorityResponse

class FetchBonusPriority(private val model: SplashScreenViewModel) :
    Function1<BonusPriorityResponse, Any?> {
    override fun invoke(data: BonusPriorityResponse) = model.run {
        bonusConfig.fetch()
    }
}
