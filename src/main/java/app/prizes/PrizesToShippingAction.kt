/*
 * Navigation directions from the prizes container to the shipping screen, carrying one boolean
 * that defaults to false. Each read of arguments builds a new Bundle under the key
 * shippingAuthInitiationSuccessful.
 */
package app.prizes

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

data class PrizesToShippingAction(
    val shippingAuthInitiationSuccessful: Boolean = false
): NavDirections {

    override val actionId: Int
        get() = R.id.action_prizesContainerFragment_to_shippingFragment

    override val arguments: Bundle
        get() = Bundle().apply {
        putBoolean("shippingAuthInitiationSuccessful", this@PrizesToShippingAction.shippingAuthInitiationSuccessful)
    }

    override fun toString() =
        "ActionPrizesContainerFragmentToShippingFragment(shippingAuthInitiationSuccessful=$shippingAuthInitiationSuccessful)"
}
