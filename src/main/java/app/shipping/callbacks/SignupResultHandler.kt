/*
 * A popup result callback that navigates to the main login screen only when the result converts to
 * 2 with toInt; every other result is ignored.
 */
package app.shipping.callbacks

import app.debug.fragment.navigateSafely
import app.injection.ToMainLoginFragmentAction
import com.synorio.norbevex.ui.shipping.ShippingFragment

internal class SignupResultHandler(
    private val fragment: ShippingFragment
) : (Number) -> Unit {

    override fun invoke(result: Number) {
        if (result.toInt() == 2) {
            fragment.navigateSafely(ToMainLoginFragmentAction(fromInsideApp = true))
        }
    }
}
