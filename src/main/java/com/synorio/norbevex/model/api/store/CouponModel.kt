/*
 * Carries a coupon's id, percentage discount and owner; Parcelable so it can be passed between
 * Android components.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponModel constructor(
	val id: String = "",
	val discountInPercents: Float = 0f,
	val isPersonal: Boolean,
	val ownerId: String? = null
) : Parcelable
