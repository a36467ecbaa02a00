/*
 * Wraps one purchase token string as an immutable value with structural equality.
 */
package com.synorio.norbevex.model.api.inapp

data class OrderTokenModel(
    val purchaseToken: String,
)
