package app.prefs

/** The user's payment details and coupon (implemented by app.prefs3.PaymentPrefs). */
interface ItemMetadata {
    var cardType: String?
    var cardFourDigits: String?
    val isPaypalAllowed: Boolean
    var couponCode: String
    var lastUsedPaymentMethod: Int
    val isReady: Boolean
}
