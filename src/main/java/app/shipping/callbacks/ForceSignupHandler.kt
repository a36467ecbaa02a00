/*
 * Handles a numeric result by either showing the forced-signup reject popup or navigating to the
 * main login screen from inside the app.
 */
package app.shipping.callbacks

import app.debug.fragment.navigateSafely
import app.firebase2.PopupProvider
import app.injection.ToMainLoginFragmentAction
import com.synorio.norbevex.ui.shipping.ShippingFragment

internal class ForceSignupHandler(
    private val fragment: ShippingFragment
) : (Number) -> Unit {

    override fun invoke(result: Number) {
        val code = result.toInt()
        // Results 0 and 1 show the popup, and SignupResultHandler then handles the popup's own
        // result; any other value, such as 2, goes straight to login.
        if (code == 0 || code == 1) {
            fragment.showPopupWithCallback(
                PopupProvider.getPopup("Basket_force_signup_reject"),
                SignupResultHandler(fragment)
            )
        } else {
            fragment.navigateSafely(ToMainLoginFragmentAction(fromInsideApp = true))
        }
    }
}
