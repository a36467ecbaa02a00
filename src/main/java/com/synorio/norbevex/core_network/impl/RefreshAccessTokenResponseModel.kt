package com.synorio.norbevex.core_network.impl

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Packing type of received access token response data
 */
@Parcelize
data class RefreshAccessTokenResponseModel(
    val accessToken: String,
    val expiresIn: Int
) : Parcelable
