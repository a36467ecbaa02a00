package com.synorio.norbevex.ui.main

import androidx.lifecycle.viewModelScope
import com.google.android.play.core.assetpacks.a1_2
import api.error.ApiError
import common.util.ConsumableValue
import kotlin.Unit
import livedata.LiveDataUtils
import services.PopupProvider

class ErrorHandler(private val model: SplashScreenViewModel) :
    Function1<Throwable, Any?> {
    override fun invoke(it: Throwable) = model.run {
        // Runs for every error type, so the startup chain always stops after an error; first, as
        // the retry below starts the next chain at once.
        pendingInit?.dispose()
        when (it) {
            is ApiError -> when (it.code.ordinal) {
                1 -> softUpdateShown = false
                20 -> updateValue(events, SplashEvent.ShowSplash)
                else -> handleApiError(it) { RetryInitializationAction(model)() }
            }

            is StartupException.ConfigException -> processSoftUpdate()

            is StartupException.TimeoutException -> LiveDataUtils.postEvent(
                popupQueue, ConsumableValue(PopupProvider.getPopup("app_version_hard_update") to StartupResultHandler(
                    model
                ))
            )

            else -> a1_2.v0(
                viewModelScope, null, 0,
                { StartupErrorHandler(model, it)(); retryInitialization(false) }, 3
            )
        }

        Unit
    }
}
