/*
 * Sets the state to SyncStage, then returns settingsStore's fetch result; the flag is ignored.
 */
package com.synorio.norbevex.ui.main


class FetchConfig(private val model: SplashScreenViewModel) :
    Function1<Boolean, Any?> {
    override fun invoke(empty: Boolean) = model.run {
        setState(StartupStage.SyncStage)
        settingsStore.fetch()
    }
}
