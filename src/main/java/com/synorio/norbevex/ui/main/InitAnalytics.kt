/*
 * Starts the analytics and settings setup, then hands the secure settings status to the next step.
 * It launches the unsecured settings job on a new main-dispatcher scope, initialises settings
 * analytics, and asks for the app instance id. The state moves to FinishStage before the status
 * stream is returned.
 */
package com.synorio.norbevex.ui.main

import coroutines.Scopes
import dispatchers.MainDispatcherHolder
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import app.firebase.FirebaseSettings
import app.firebase.FirebaseSettings.SettingsStatus
import app.firebase.InitUnsecuredSettingsJob
import services.AnalyticsProvider
import splash.OnAppInstanceId

class InitAnalytics(private val model: SplashScreenViewModel) :
    Function1<Boolean, Any?> {
    override fun invoke(it: Boolean) = model.run {
        Scopes.create(MainDispatcherHolder.dispatcher).launch(block = InitUnsecuredSettingsJob(null))
        FirebaseSettings.initSettingsAnalytics()
        // The listener runs later, once the id arrives; if the lookup fails, OnAppInstanceId is
        // never called.
        AnalyticsProvider.firebaseAnalytics.value.appInstanceId
            .addOnSuccessListener { appInstanceId -> OnAppInstanceId(model)(appInstanceId) }
        setState(StartupStage.FinishStage)
        // Takes the first state past NOT_INITIALIZED; if the stream completes empty, ERROR is used.
        FirebaseSettings.secureSettingsState.asObservable().filter { status -> NotInitializedFilter(status) }
            .first(SettingsStatus.ERROR)
    }
}
