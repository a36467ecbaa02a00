package com.synorio.norbevex.ui.main

import com.google.android.play.core.assetpacks.a1_2
import kotlin.Unit
import kotlin.jvm.functions.Function1

class OnListLoaded(private val model: SplashScreenViewModel) :
    Function1<List<*>, Any?> {
    override fun invoke(objects: List<*>) = model.run {
        // The interactor starts only when the session is ready and the setting enables it.
        if (sessionStore.isReady() && settingsProvider.getSettings().interactorEnabled) {
            interactor.start()
        }
        emit(navigationEvents, SplashEvent.ShowUpdate)
        setStartupStage(StartupStage.TutorialStage)

        // Disposes the startup chain after the final step, so no further steps run.
        startupDisposable?.let { disposable -> a1_2.P(disposable) }
        Unit
    }
}
