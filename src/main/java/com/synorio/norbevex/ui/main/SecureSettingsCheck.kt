/*
 * Gates startup on the secure settings. After ConnectStage is set, it initialises Braze and
 * returns true only when the session is ready and the status is FINISHED.
 */
package com.synorio.norbevex.ui.main

import api.error.ApiError
import api.error.ApiErrorCode
import app.firebase.FirebaseSettings.SettingsStatus
import app.braze.BrazeInitializer

class SecureSettingsCheck(private val model: SplashScreenViewModel) :
    Function1<SettingsStatus, Any?> {
    override fun invoke(gettingSecureSettingsResult: SettingsStatus) =
        model.run {
            setState(StartupStage.ConnectStage)

            // Any other status, ERROR included, fails the step with an unauthorized ApiError and
            // sets isSettingsFailed for OnSettingsResult.
            if (!model.sessionStore.isReady() || gettingSecureSettingsResult != SettingsStatus.FINISHED) {
                isSettingsFailed = true
                throw ApiError(ApiErrorCode.ERROR_UNAUTHORIZED)
            }

            BrazeInitializer.init()
            true
        }
}
