package com.synorio.norbevex.core_prefs_api.user

/**
 * The A/B test groups assigned to the user (one nullable value per test), as the remote config
 * repository defines them.
 */
typealias AbTestingParams = com.synorio.norbevex.firebasesettings.interactors.FirebaseAbTestConfigRepository.AbTestingParams
