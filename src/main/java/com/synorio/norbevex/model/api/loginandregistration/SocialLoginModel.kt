/*
 * Builds the body of a social sign-in request. The caller gives only the provider and its token,
 * and every other field is filled from device, settings and install-attribution sources when the
 * object is made. isFacebook then tells the provider type apart.
 */
package com.synorio.norbevex.model.api.loginandregistration

import androidx.appcompat.widget.q_2

import com.synorio.norbevex.R
import com.synorio.norbevex.firebasesettings.interactors.FirebaseAbTestConfigRepository

import e4.TrackingDefaults as InstallAttribution

import k5.AppSettings

import java.util.Locale

/**
 * Default values are computed on each construction, so they reflect settings at that moment; the
 * saved access token is read twice.
 */
data class SocialLoginModel(
    val authProvider: String,
    val authToken: String,
    // A stored empty token is sent as null
    val accessToken: String? = if (AppSettings.savedAccessToken().length == 0) null else AppSettings.savedAccessToken(),
    val deviceId: String = q_2.deviceId(),
    val locale: String = q_2.locale(),
    val facebookPromotion: Boolean = false,
    val googlePromotion: Boolean = false,
    val platform: String = q_2.text(R.string.android),
    val appVersion: String = "7.3.900.0",
    val ABtestingParams: FirebaseAbTestConfigRepository.AbTestingParams? = null,
    val deviceCountryCode: String = q_2.countryCode(),
    val initialAppVersion: String = "7.3.900.0",
    val trafficSource: String? = InstallAttribution.trafficSource,
    val adSet: String? = InstallAttribution.adSet,
    val campaignId: String? = InstallAttribution.campaignId,
    val referrerId: String? = InstallAttribution.referrerId,
    val firebaseInstallationId: String = AppSettings.installationId(),
) {
    /**
     * The resource text is lowercased with Locale.ROOT so device language cannot alter it, but
     * authProvider is compared as given, so a provider value with capitals never matches.
     */
    fun isFacebook() =
        authProvider == q_2.text(R.string.facebook).lowercase(Locale.ROOT)
}
