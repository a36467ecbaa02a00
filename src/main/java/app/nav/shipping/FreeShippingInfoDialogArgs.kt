/*
 * Rebuilds the free shipping info dialog's arguments from a Bundle. fromBundle first points the
 * bundle's class loader at this class's loader, then throws IllegalArgumentException if
 * freeDeliveryDays is absent, and otherwise reads it as an Int with no range check, so zero or
 * negative values pass.
 */
package app.nav.shipping

import android.os.Bundle
import androidx.navigation.NavArgs

data class FreeShippingInfoDialogArgs(val freeDeliveryDays: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FreeShippingInfoDialogArgs {
            bundle.classLoader = FreeShippingInfoDialogArgs::class.java.classLoader
            if (!bundle.containsKey("freeDeliveryDays")) {
                throw IllegalArgumentException(
                    "Required argument \"freeDeliveryDays\" is missing and does not have an android:defaultValue"
                )
            }
            val freeDeliveryDays = bundle.getInt("freeDeliveryDays")
            return FreeShippingInfoDialogArgs(freeDeliveryDays)
        }
    }
}
