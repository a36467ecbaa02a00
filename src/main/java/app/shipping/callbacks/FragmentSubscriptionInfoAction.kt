/*
 * No-argument callback that navigates from the shipping fragment along the
 * to_subscriptionInfoDialog action, using directions that hold only an action id and an empty
 * argument bundle.
 */
package app.shipping.callbacks

import androidx.navigation.ActionOnlyNavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.shipping.ShippingFragment
import navutils.navigate

class FragmentSubscriptionInfoAction(
    private val fragment: ShippingFragment
) : () -> Unit {
    override fun invoke() {
        navigate(
            fragment,
            ActionOnlyNavDirections(R.id.to_subscriptionInfoDialog)
        )
    }
}
