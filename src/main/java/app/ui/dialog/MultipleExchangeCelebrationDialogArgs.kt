/*
 * Restores the celebration dialog's exchanged coin count from a navigation Bundle, and throws
 * IllegalArgumentException if "exchangedCoinsValue" was never put in it.
 */
package app.ui.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class MultipleExchangeCelebrationDialogArgs(val exchangedCoinsValue: Int) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MultipleExchangeCelebrationDialogArgs {
            bundle.classLoader = MultipleExchangeCelebrationDialogArgs::class
                    .java
                    .classLoader
            // The key is tested before getInt because getInt returns 0 for a missing key, which
            // would look like zero coins exchanged.
            if (!bundle.containsKey("exchangedCoinsValue")) {
                throw IllegalArgumentException(
                        "Required argument \"exchangedCoinsValue\" is missing " +
                                "and does not have an android:defaultValue")
            }
            val exchangedCoinsValue = bundle.getInt("exchangedCoinsValue")
            return MultipleExchangeCelebrationDialogArgs(exchangedCoinsValue)
        }

    }
}
