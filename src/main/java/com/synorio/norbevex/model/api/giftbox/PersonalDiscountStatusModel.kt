/*
 * Personal discount status with active and pending flags and an optional expiry time.
 */
package com.synorio.norbevex.model.api.giftbox

data class PersonalDiscountStatusModel(
    val id: String?,
    val isActive: Boolean,
    val isPending: Boolean,
    val expireOn: Long?
)
