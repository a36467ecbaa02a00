package com.synorio.norbevex.ui.main

import com.synorio.norbevex.feature.login.api.model.AllowedSignUpMethodsApiModel
import com.google.android.play.core.assetpacks.a1_2
import listeners.LambdaListener
import observables.MappedObservable
import app.firebase.FirebaseSettings
import app.firebase.FirebaseSettings.SettingsStatus

class SignUpMethodsHandler(private val model: SplashScreenViewModel) :
    Function1<AllowedSignUpMethodsApiModel, Any?> {
    override fun invoke(allowedSignUpMethods: AllowedSignUpMethodsApiModel) =
        model.run {
            // Each flag enables one sign-up option in the login controller.
            loginController.setAllowedSignUpMethods(
                guest = allowedSignUpMethods.guest,
                google = allowedSignUpMethods.google,
                facebook = allowedSignUpMethods.facebook,
                credentials = allowedSignUpMethods.credentials
            )
            setState(StartupStage.LobbyStage)
            // Takes the first sign-up settings state; an empty stream yields ERROR.
            MappedObservable(a1_2.s(FirebaseSettings.signUpSettingsState), LambdaListener(21, SignUpSettingsMapper))
                .first(SettingsStatus.ERROR)
        }
}
