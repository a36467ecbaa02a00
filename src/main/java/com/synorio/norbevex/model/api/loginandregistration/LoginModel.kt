/*
 * Builds the body of a login request. Platform, version, stored tokens, traffic source and
 * installation id are filled from device info and saved settings each time an instance is built.
 */
package com.synorio.norbevex.model.api.loginandregistration

import androidx.appcompat.widget.DeviceInfo

import com.synorio.norbevex.R

import e4.TrackingDefaults

import k5.AppSettings

/**
 * Tokens here are checked with isBlank, so a whitespace-only token such as " " becomes null. The
 * registration model would send it.
 */
data class LoginModel(
    val email: String? = null,
    val password: String? = null,
    val platform: String = DeviceInfo.getString(R.string.android),
    val appVersion: String = "7.3.900.0",
    // Blank stored tokens are sent as null
    val userToken: String? = if (AppSettings.savedUserToken().isBlank()) null else AppSettings.savedUserToken(),
    val accessToken: String? = if (AppSettings.savedAccessToken().isBlank()) null else AppSettings.savedAccessToken(),
    val initialAppVersion: String = "7.3.900.0",
    val trafficSource: String? = TrackingDefaults.trafficSource,
    val firebaseInstallationId: String = AppSettings.installationId()
)
