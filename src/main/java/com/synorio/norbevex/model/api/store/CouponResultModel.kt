/*
 * Pairs an integer coupon state code with the coupon's details.
 */
package com.synorio.norbevex.model.api.store

// region ===== DTO >>>

data class CouponResultModel constructor(
	@CouponState
	val state: Int,
	val coupon: CouponDetailsModel
) {
	companion object {
		const val STATE_VALID = 0
		const val STATE_INVALID = 1
		const val STATE_EXPIRED = 2
		const val STATE_REDEEMED = 3
		const val STATE_ALREADY_USED_INVITE_COUPON = 4
	}
}

// end region <<<
