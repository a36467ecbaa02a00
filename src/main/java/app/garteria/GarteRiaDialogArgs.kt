/*
 * Rebuilds the GarteRia dialog's navigation arguments from a Bundle, where initialKeysAmount is
 * required. fromBundle throws IllegalArgumentException when checkBundleKey returns false for that
 * key; otherwise it reads the value and wraps it.
 */
package app.garteria

import android.os.Bundle
import androidx.activity.checkBundleKey
import androidx.navigation.NavArgs

data class GarteRiaDialogArgs(val initialKeysAmount: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GarteRiaDialogArgs {
            if (checkBundleKey(
                    bundle,
                    "bundle",
                    GarteRiaDialogArgs::class.java,
                    "initialKeysAmount"
                ).not()
            ) {
                throw IllegalArgumentException(
                    "Required argument \"initialKeysAmount\" is missing and does not have an android:defaultValue"
                )
            }
            // Bundle.getInt returns 0 instead of failing when the stored value is not an Int.
            val initialKeysAmount = bundle.getInt("initialKeysAmount")
            return GarteRiaDialogArgs(initialKeysAmount)
        }
    }
}
