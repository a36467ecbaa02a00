/*
 * Ends the list load. It starts the interactor only when the session is ready and settings enable
 * it, then emits ShowUpdate and sets TutorialStage.
 */
package com.synorio.norbevex.ui.main

import kotlin.Unit

class OnListLoaded(private val model: SplashScreenViewModel) :
    Function1<List<*>, Any?> {
    override fun invoke(objects: List<*>) = model.run {
        if (sessionStore.isReady() && settingsProvider.getSettings().interactorEnabled) {
            interactor.start()
        }
        updateValue(events, SplashEvent.ShowUpdate)
        setState(StartupStage.TutorialStage)

        // Disposes the startup chain's subscription now that its work is done; if none is pending,
        // nothing happens.
        pendingInit?.dispose()
        Unit
    }
}
