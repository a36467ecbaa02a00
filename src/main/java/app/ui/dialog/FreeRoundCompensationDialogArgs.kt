/*
 * Restores the compensation dialog's required coinsReward integer from a navigation Bundle, and
 * throws IllegalArgumentException when the key is missing.
 */
package app.ui.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class FreeRoundCompensationDialogArgs(val coinsReward: Int) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FreeRoundCompensationDialogArgs {
            bundle.classLoader = FreeRoundCompensationDialogArgs::class
                    .java
                    .classLoader
            // Presence is tested separately because getInt returns 0 for an absent key, which
            // would hide the missing argument.
            if (!bundle.containsKey("coinsReward")) {
                throw IllegalArgumentException(
                        "Required argument \"coinsReward\" is missing " +
                                "and does not have an android:defaultValue")
            }
            val coinsReward = bundle.getInt("coinsReward")
            return FreeRoundCompensationDialogArgs(coinsReward)
        }

    }
}
