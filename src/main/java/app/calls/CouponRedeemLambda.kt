/*
 * Publishes a store response's items to the owner's in-app subject and logs a coupon success event
 * only when the response carries a coupon.
 */
package app.calls

import com.synorio.norbevex.model.api.store.StoreModel

class CouponRedeemLambda(private val owner: StoreRepository, private val couponCode: String?) : (StoreModel) -> Unit {
	override fun invoke(storeModel: StoreModel) {
		owner.inAppItems.onNext(storeModel.store)
		// A null coupon code is logged as an empty string, next to the discount in percent.
		storeModel.coupon?.let { coupon ->
			owner.eventHandler.logSocial(
				"exp_coupon_code_success",
				"",
				couponCode.orEmpty(),
				coupon.discountInPercents.toString(),
				"",
			)
		}
	}
}
