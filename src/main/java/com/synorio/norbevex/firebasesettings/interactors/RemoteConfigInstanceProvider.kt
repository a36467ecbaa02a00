package com.synorio.norbevex.firebasesettings.interactors

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Returns the default instance; the settings are applied to it on every call.
 */
object RemoteConfigInstanceProvider : () -> FirebaseRemoteConfig {
    override fun invoke(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance().apply {
            val settings = FirebaseRemoteConfigSettings.Builder()
            // Passes FirebaseAbTestConfigRepository.DAY_IN_SECONDS, which is one day counted in
            // seconds.
            settings.setMinimumFetchIntervalInSeconds(FirebaseAbTestConfigRepository.DAY_IN_SECONDS)
            settings.setFetchTimeoutInSeconds(20L)
            // Applies the built settings on the instance's executor
            setConfigSettingsAsync(settings.build())
        }
    }
}
