/*
 * Describes the navigation step from the bounded machine screen to the store container, with five
 * optional arguments. The navigation library reads actionId for the route and arguments for the
 * destination's bundle.
 */
package app.ui.machine

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

/**
 * Every argument has a default, so BoundedToStoreContainerArgs() carries no coupon and all flags
 * false.
 */
data class BoundedToStoreContainerArgs(
    val coupon: String? = null,
    val navigateToBonus: Boolean = false,
    val navigateToFreebie: Boolean = false,
    val showInviteOnStart: Boolean = false,
    val isFromGoldenMachine: Boolean = false
) : NavDirections {
    override val actionId = R.id.action_boundedMachineFragment_to_storeContainerFragment
    /**
     * A null coupon is still written, so the key is always present.
     */
    override val arguments
        get() = Bundle().apply {
            putBoolean("navigateToBonus", navigateToBonus)
            putBoolean("navigateToFreebie", navigateToFreebie)
            putString("coupon", coupon)
            putBoolean("showInviteOnStart", showInviteOnStart)
            putBoolean("isFromGoldenMachine", isFromGoldenMachine)
        }

    // Fields follow the argument order, not the constructor order; booleans hash as 1 or 0.
    override fun hashCode(): Int {
        var result = if (navigateToBonus) 1 else 0
        result = result * 31 + (if (navigateToFreebie) 1 else 0)
        // A null coupon adds 0. With only navigateToBonus true, 1 is multiplied by 31 four times,
        // giving 923521; all defaults give 0.
        result = result * 31 + (coupon?.hashCode() ?: 0)
        result = result * 31 + (if (showInviteOnStart) 1 else 0)
        return result * 31 + (if (isFromGoldenMachine) 1 else 0)
    }

    /**
     * Lists fields in bundle order, matching hashCode rather than the constructor.
     */
    override fun toString(): String =
        "ActionBoundedMachineFragmentToStoreContainerFragment(navigateToBonus=$navigateToBonus" +
            ", navigateToFreebie=$navigateToFreebie, coupon=$coupon" +
            ", showInviteOnStart=$showInviteOnStart, isFromGoldenMachine=$isFromGoldenMachine)"
}
