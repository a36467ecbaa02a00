/*
 * Pairs a URL string with a flag recording whether it uses UDP.
 */
package com.synorio.norbevex.model.firebase.game

data class UrlModel(
    val url: String,
    val isUdp: Boolean
)
