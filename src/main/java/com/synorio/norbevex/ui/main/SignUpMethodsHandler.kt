/*
 * Copies the allowed guest, Google, Facebook and credentials sign-up flags into loginController
 * and sets LobbyStage. It then returns the first mapped sign-up settings status for the next step.
 */
package com.synorio.norbevex.ui.main

import com.synorio.norbevex.feature.login.api.model.AllowedSignUpMethodsApiModel
import listeners.LambdaListener
import observables.MappedObservable
import app.firebase.FirebaseSettings
import app.firebase.FirebaseSettings.SettingsStatus
import kotlinx.coroutines.rx2.asObservable

class SignUpMethodsHandler(private val model: SplashScreenViewModel) :
    Function1<AllowedSignUpMethodsApiModel, Any?> {
    override fun invoke(allowedSignUpMethods: AllowedSignUpMethodsApiModel) =
        model.run {
            loginController.setAllowedSignUpMethods(
                guest = allowedSignUpMethods.guest,
                google = allowedSignUpMethods.google,
                facebook = allowedSignUpMethods.facebook,
                credentials = allowedSignUpMethods.credentials
            )
            setState(StartupStage.LobbyStage)
            // Each settings state is mapped through SignUpSettingsMapper; first takes the first
            // emission, or ERROR if the stream completes with none.
            MappedObservable(FirebaseSettings.signUpSettingsState.asObservable(), LambdaListener(21, SignUpSettingsMapper))
                .first(SettingsStatus.ERROR)
        }
}
