/*
 * Top-level suspend entry point that forwards to the repository's A/B test fetch.
 */
package app.firebase2

suspend fun getAbTestingParamsFromRemoteConfig(resetCache: Boolean) = FirebaseAbTestConfigRepository.getRemoteSettingsAbTest(resetCache)
