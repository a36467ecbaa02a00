/*
 * Sets the startup state to CompleteStage before starting the countries fetch, whose result it
 * returns; the received country list is ignored.
 */
package com.synorio.norbevex.ui.main

import com.synorio.norbevex.general.user.api.model.CountryArrayModel

class FetchCountries(private val model: SplashScreenViewModel) :
    Function1<CountryArrayModel, Any?> {
    override fun invoke(level: CountryArrayModel) = model.run {
        setState(StartupStage.CompleteStage)
        countriesRepository.fetch()
    }
}
