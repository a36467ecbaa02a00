/*
 * Builds the body of a user-creation request. Callers usually pass only name, email and password;
 * every other field defaults to stored settings, device info or tracking defaults. Kotlin
 * evaluates these defaults each time an instance is built, so each model holds the values current
 * at construction. A/B testing parameters stay null unless given.
 */
package com.synorio.norbevex.model.api.loginandregistration

import androidx.appcompat.widget.DeviceInfo

import com.synorio.norbevex.R
import com.synorio.norbevex.firebasesettings.interactors.FirebaseAbTestConfigRepository

import e4.TrackingDefaults

import k5.AppSettings

/**
 * The access token is checked with isEmpty, so a token of only spaces is still sent. Both version
 * fields carry the same fixed string.
 */
data class CreateUserModel(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val password: String? = null,
    // An empty stored token is sent as null
    val accessToken: String? = if (AppSettings.savedAccessToken().isEmpty()) null else AppSettings.savedAccessToken(),
    val deviceId: String? = DeviceInfo.deviceId(),
    val locale: String? = DeviceInfo.locale(),
    val platform: String = DeviceInfo.getString(R.string.android),
    val appVersion: String = "7.3.900.0",
    val ABtestingParams: FirebaseAbTestConfigRepository.AbTestingParams? = null,
    val deviceCountryCode: String = DeviceInfo.countryCode(),
    val initialAppVersion: String = "7.3.900.0",
    val trafficSource: String? = TrackingDefaults.trafficSource,
    val adSet: String? = TrackingDefaults.adSet,
    val campaignId: String? = TrackingDefaults.campaignId,
    val referrerId: String? = TrackingDefaults.referrerId,
    val firebaseInstallationId: String = AppSettings.installationId()
)
