/*
 * Sets LoginStage, then returns authManager's current result, or a Single of true when there is no
 * authManager; the input flag is ignored.
 */
package com.synorio.norbevex.ui.main

import io.reactivex.rxjava3.core.Single as AsyncSingle

class SettingsFallback(private val model: SplashScreenViewModel) :
    Function1<Boolean, Any?> {
    override fun invoke(success: Boolean) =
            model.run {
        setState(StartupStage.LoginStage)
                authManager?.run {
                    currentResult()
                } ?: AsyncSingle.just(true)
            }
}
