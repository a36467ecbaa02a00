package com.synorio.norbevex.model.api.store

import java.util.HashMap

// region ===== DTO >>>

data class CouponDetailsModel constructor(
	val isPersonal: Boolean = false,
	val ownerId: String = "",
	val discountFixAmount: HashMap<String, DiscountFixAmountModel>? = null,
	val discountInPercents: Int = 0
)

// end region <<<
