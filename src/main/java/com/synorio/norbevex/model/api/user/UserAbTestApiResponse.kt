/*
 * Carries whether a feature is available and the user's test group.
 */
package com.synorio.norbevex.model.api.user

data class UserAbTestApiResponse(
    val isFeatureAvailable: Boolean,
    val group: String
)
