package bonus

/**
 * What a store list row reports to NewStoreFragment. Not sealed: the fragment handles the kinds it knows and
 * ignores the rest (the coupon row's clicks).
 */
abstract class StoreEvent {
    data class BuyCoinsClick(val storeItemId: String) : StoreEvent()
    data class BuyBundleClick(val storeItemId: String, val bundleItemId: String) : StoreEvent()
    data class ApplyCoupon(val couponCode: String) : StoreEvent()
    data class OpenFreeShippingInfo(val freeDeliveryDays: Int) : StoreEvent()
    object CouponButtonClick : StoreEvent()
    object CouponTextClick : StoreEvent()
    object Dismiss : StoreEvent()
    object Refresh : StoreEvent()
    object Retry : StoreEvent()
}
