/*
 * Holds an access token and its expiry; unlike the login result, it has no refresh token.
 */
package com.synorio.norbevex.model.api.loginandregistration

data class RefreshAccessTokenResponseModel(
    val accessToken: String,
    val expiresIn: Int,
)
