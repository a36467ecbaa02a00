/*
 * Sets the state to ProfileStage, then returns sessionRepository's fetch result as this step's
 * value.
 */
package com.synorio.norbevex.ui.main

import kotlin.Unit

class FetchSession(private val model: SplashScreenViewModel) :
    Function1<Unit, Any?> {
    override fun invoke(it: Unit) =
        model.run {
            setState(StartupStage.ProfileStage)
            sessionRepository.fetch() }
}
