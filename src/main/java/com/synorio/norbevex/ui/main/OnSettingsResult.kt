/*
 * Calls settings analytics init again only when SecureSettingsCheck has set isSettingsFailed; the
 * received status is ignored and Unit is returned.
 */
package com.synorio.norbevex.ui.main

import kotlin.Unit
import app.firebase.FirebaseSettings
import app.firebase.FirebaseSettings.SettingsStatus

class OnSettingsResult(private val model: SplashScreenViewModel) :
    Function1<SettingsStatus, Any?> {
    override fun invoke(gettingSecureFirebaseResult: SettingsStatus) =
        model.run {
            if (isSettingsFailed)
                FirebaseSettings.initSettingsAnalytics()
            Unit
        }
}
