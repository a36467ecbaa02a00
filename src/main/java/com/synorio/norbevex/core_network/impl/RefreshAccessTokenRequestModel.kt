package com.synorio.norbevex.core_network.impl

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Packing type of access token refresh request data
 */
@Parcelize
data class RefreshAccessTokenRequestModel(
    val refreshToken: String
) : Parcelable
