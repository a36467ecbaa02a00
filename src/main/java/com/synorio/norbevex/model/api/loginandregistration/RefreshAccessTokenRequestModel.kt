/*
 * Carries a single refresh token as a request payload.
 */
package com.synorio.norbevex.model.api.loginandregistration

data class RefreshAccessTokenRequestModel(
    val refreshToken: String,
)
