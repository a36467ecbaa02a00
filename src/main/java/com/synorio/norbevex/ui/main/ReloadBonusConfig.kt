/*
 * Sets LoadingStage, then returns the result of the bonusConfig.load() extension as this step's
 * value.
 */
package com.synorio.norbevex.ui.main

import bonus.load
import kotlin.Unit

class ReloadBonusConfig(private val model: SplashScreenViewModel) :
    Function1<Unit, Any?> {
    override fun invoke(unit: Unit) = model.run {
        setState(StartupStage.LoadingStage)
        bonusConfig.load()
    }
}
