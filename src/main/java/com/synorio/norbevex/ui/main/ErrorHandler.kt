package com.synorio.norbevex.ui.main

import androidx.lifecycle.viewModelScope
import api.error.ApiError
import common.util.ConsumableValue
import kotlin.Unit
import livedata.LiveDataUtils
import services.PopupProvider
import kotlinx.coroutines.launch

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

            else -> viewModelScope.launch { StartupErrorHandler(model, it)(); retryInitialization(false) }
        }

        Unit
    }
}
