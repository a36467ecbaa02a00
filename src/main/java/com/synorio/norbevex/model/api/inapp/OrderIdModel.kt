/*
 * Holds one order identifier string as an immutable value with structural equality.
 */
package com.synorio.norbevex.model.api.inapp

data class OrderIdModel(
    val orderId: String,
)
