/*
 * Keeps card details, coupon code, PayPal permission and the last payment method in
 * SharedPreferences, and treats payment as ready only when both card type and last four digits are
 * non-empty.
 */
package app.prefs3

import android.content.SharedPreferences
import app.model.SharedPrefsBoolean
import app.model.SharedPrefsInt
import app.model.SharedPrefsString
import app.prefs.ItemMetadata
import text.StringUtils

class PaymentPrefs(prefs: SharedPreferences) : ItemMetadata {

    override var cardType: String? by SharedPrefsString(prefs, "USER_CARD_TYPE")

    override var cardFourDigits: String? by SharedPrefsString(prefs, "USER_CARD_LAST_FOUR_DIGITS")

    override val isPaypalAllowed: Boolean by SharedPrefsBoolean(prefs, "IS_PAYPAL_ALLOWED", false)

    override var couponCode: String by SharedPrefsString(prefs, "USER_CODE")

    override var lastUsedPaymentMethod: Int by SharedPrefsInt(prefs, "LAST_USED_PAYMENT_METHOD", 0)

    /**
     * Re-reads both stored strings on every access, so it reflects the latest saved card.
     */
    override val isReady: Boolean
        get() = !StringUtils.isEmptyString(cardFourDigits) && !StringUtils.isEmptyString(cardType)
}
