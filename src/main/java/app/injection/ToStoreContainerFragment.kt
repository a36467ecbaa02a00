/*
 * Describes navigation to R.id.to_storeContainerFragment with four flags and an optional coupon,
 * every one defaulted, so ToStoreContainerFragment() with no arguments is valid.
 */
package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

data class ToStoreContainerFragment(
    val navigateToBonus: Boolean = false,
    val navigateToFreebie: Boolean = false,
    val coupon: String? = null,
    val showInviteOnStart: Boolean = false,
    val isFromGoldenMachine: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.to_storeContainerFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("navigateToBonus", this.navigateToBonus)
            result.putBoolean("navigateToFreebie", this.navigateToFreebie)
            // A null coupon is still written, so the key is present with a null value, not
            // missing.
            result.putString("coupon", this.coupon)
            result.putBoolean("showInviteOnStart", this.showInviteOnStart)
            result.putBoolean("isFromGoldenMachine", this.isFromGoldenMachine)
            return result
        }
}
