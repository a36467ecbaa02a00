/*
 * Ignores the received A/B test response and returns abTestRepository's fetch result as this
 * step's value.
 */
package com.synorio.norbevex.ui.main

import com.synorio.norbevex.general.user.api.model.UserAbTestApiResponse

class FetchAbTests(private val model: SplashScreenViewModel) :
    Function1<UserAbTestApiResponse, Any?> {
    override fun invoke(it: UserAbTestApiResponse) = model.run {
        abTestRepository.fetch()
    }
}
