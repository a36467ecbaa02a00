package com.synorio.norbevex.ui.main

import androidx.lifecycle.viewModelScope
import com.google.android.play.core.assetpacks.a1_2
import api.error.ApiError
import util.Event
import kotlin.Unit
import livedata.LiveDataUtils
import services.PopupProvider
import splash.ApiErrorRetryAction
import splash.RunErrorHandlerJob

class ErrorHandler(private val model: SplashScreenViewModel) :
    Function1<Throwable, Any?> {
    override fun invoke(it: Throwable) = model.run {
        when (it) {
            is ApiError -> when (it.code.ordinal) {
                1 -> setSoftUpdateFlag(false)
                20 -> updateValue(events, SplashEvent.ShowSplash)
                else -> handleApiError(ApiErrorRetryAction, it)
            }

            is StartupException.ConfigException -> LiveDataUtils.postEvent(
                popupEvents, Event(PopupProvider.getPopup("app_version_soft_update") to VersionValidatorHandler(
                    model
                ))
            )

            is StartupException.TimeoutException -> LiveDataUtils.postEvent(
                popupEvents, Event(PopupProvider.getPopup("app_version_hard_update") to ReloadHandler(
                    model
                ))
            )

            else -> a1_2.v0(
                viewModelScope, null, 0,
                RunErrorHandlerJob(model, StartupErrorHandler(model, it), false, null), 3
            )
        }

        // Runs for every error type, so the startup chain always stops after an error.
        pendingInit?.dispose()
        Unit
    }
}
