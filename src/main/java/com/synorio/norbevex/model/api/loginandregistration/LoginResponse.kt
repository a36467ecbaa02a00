/*
 * Carries tokens, expiry and account flags; both connect flags default to false when omitted.
 */
package com.synorio.norbevex.model.api.loginandregistration

data class LoginResponse(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Int,
    val firebaseToken: String,
    val didConnectFacebook: Boolean = false,
    val didConnectGoogle: Boolean = false,
    val isNewUser: Boolean,
)
