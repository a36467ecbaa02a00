package com.synorio.norbevex.ui.main

import mainui.NoOpIntLambda
import com.google.android.play.core.assetpacks.a1_2
import coroutines.Scopes
import dispatchers.MainDispatcherHolder
import kotlin.jvm.functions.Function1
import listeners.LambdaListener
import app.machine.regular.FunctionAdapter as LambdaMapper
import observables.MappedObservable
import app.firebase.FirebaseSettings
import app.firebase.FirebaseSettings.SettingsStatus
import app.firebase.InitUnsecuredSettingsJob
import services.AnalyticsProvider
import splash.OnAppInstanceId

class InitAnalytics(private val model: SplashScreenViewModel) :
    Function1<Boolean, Any?> {
    override fun invoke(it: Boolean) = model.run {
        // Starts the unsecured settings job on the main dispatcher without waiting for it.
        a1_2.v0(Scopes.create(MainDispatcherHolder.dispatcher), null, 0, InitUnsecuredSettingsJob(null), 3)
        FirebaseSettings.initSettingsAnalytics()
        AnalyticsProvider.firebaseAnalytics.value.appInstanceId
            .addOnSuccessListener(LambdaListener(20, OnAppInstanceId(model)))
        // FinishStage is set before the secure settings state is read.
        setState(StartupStage.FinishStage)
        // Takes the first emitted state; if the stream completes empty, ERROR is used.
        MappedObservable(a1_2.s(FirebaseSettings.secureSettingsState), LambdaMapper(23, NoOpIntLambda))
            .first(SettingsStatus.ERROR)
    }
}
