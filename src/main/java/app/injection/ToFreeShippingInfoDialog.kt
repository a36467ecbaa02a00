/*
 * Builds the navigation action for the toFreeShippingInfoDialog id. Each read of arguments creates
 * a new Bundle with freeDeliveryDays stored as an Int.
 */
package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

data class ToFreeShippingInfoDialog(
    val freeDeliveryDays: Int
) : NavDirections {
    override val actionId: Int get() = R.id.toFreeShippingInfoDialog

    override val arguments: Bundle get() {
        return Bundle().apply {
            putInt("freeDeliveryDays", freeDeliveryDays)
        }
    }
}
