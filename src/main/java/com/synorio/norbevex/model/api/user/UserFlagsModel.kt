/*
 * User flags; every boolean defaults to false except isBetaTester, which is nullable and defaults
 * to null.
 */
package com.synorio.norbevex.model.api.user

data class UserFlagsModel(
    val didClaim: Boolean = false,
    val didPay: Boolean = false,
    val isDeveloper: Boolean = false,
    val isInternal: Boolean = false,
    val isAdmin: Boolean = false,
    val isBetaTester: Boolean? = null
)
