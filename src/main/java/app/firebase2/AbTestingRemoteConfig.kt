package app.firebase2

import com.synorio.norbevex.firebasesettings.interactors.FirebaseAbTestConfigRepository

/** The A/B test groups from the remote config, for the user's A/B testing repository. */
object AbTestingRemoteConfig {
    /** With [useUserData] the stored user's groups are merged by the caller, so the fetch is not awaited. */
    fun getAbTestingParams(useUserData: Boolean) = FirebaseAbTestConfigRepository.observeAbTestingParams(useUserData)
}
