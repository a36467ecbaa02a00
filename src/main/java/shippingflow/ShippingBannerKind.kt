package shippingflow

/**
 * Which of the shipping screen's four banners shows; exactly one does.
 */
enum class ShippingBannerKind {
    NON_VIP,
    VIP,
    NORBEVEX_CLUBBER,
    SUBSCRIPTION_OFFER
}
