/*
 * Sets ConfigStage and checks the app against the remote version settings. A forced-update version
 * fails the step with TimeoutException and a soft-update version fails it with ConfigException;
 * otherwise it emits a single Unit.
 */
package com.synorio.norbevex.ui.main

import com.synorio.norbevex.model.api.MechanismTypeArrayModel
import kotlin.Unit
import io.reactivex.Observable as ClickObservable

class VersionValidator(private val model: SplashScreenViewModel) :
    Function1<MechanismTypeArrayModel, Any?> {
    override fun invoke(map: MechanismTypeArrayModel) = model.run {
        setState(StartupStage.ConfigStage)
        val settingsProvider = infoLoader
        // An empty version setting falls back to the built-in version string
        if (SplashScreenViewModel.isNewerVersion(settingsProvider.settings.forceUpdateAndroidAppVersion.ifEmpty { "9.2.1.1212.0" })) {
            // ErrorHandler answers this exception with the hard-update popup.
            throw StartupException.TimeoutException
        }
        // The soft check is skipped when isRetry is set, so a soft update is offered only on the
        // first run.
        if (!isRetry && SplashScreenViewModel.isNewerVersion(
                settingsProvider.settings.softUpdateAndroidAppVersion.ifEmpty { "9.2.1.1212.0" }
            )
        ) {
            throw StartupException.ConfigException
        }
        ClickObservable.just(Unit).first(Unit)
    }
}
