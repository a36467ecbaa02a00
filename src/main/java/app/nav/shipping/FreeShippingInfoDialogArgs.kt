package app.nav.shipping

import android.os.Bundle
import androidx.activity.f
import androidx.navigation.NavArgs

data class FreeShippingInfoDialogArgs(val freeDeliveryDays: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FreeShippingInfoDialogArgs {
            // A missing key must fail here; otherwise getInt would silently return 0 for
            // freeDeliveryDays.
            if (f.p(
                    bundle,
                    "bundle",
                    FreeShippingInfoDialogArgs::class.java,
                    "freeDeliveryDays"
                ).not()
            ) {
                throw IllegalArgumentException(
                    "Required argument \"freeDeliveryDays\" is missing and does not have an android:defaultValue"
                )
            }
            val freeDeliveryDays = bundle.getInt("freeDeliveryDays")
            return FreeShippingInfoDialogArgs(freeDeliveryDays)
        }
    }
}
