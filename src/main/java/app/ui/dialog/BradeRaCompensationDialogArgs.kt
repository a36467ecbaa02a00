/*
 * Rebuilds the dialog's required integer argument from a navigation Bundle, and rejects a bundle
 * that lacks the "coinsReward" key.
 */
package app.ui.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class BradeRaCompensationDialogArgs(val coinsReward: Int) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BradeRaCompensationDialogArgs {
            bundle.classLoader = BradeRaCompensationDialogArgs::class
                    .java
                    .classLoader
            // The key is checked first because getInt yields 0 for an absent key, which would pass
            // as a zero reward.
            if (!bundle.containsKey("coinsReward")) {
                throw IllegalArgumentException(
                        "Required argument \"coinsReward\" is missing " +
                                "and does not have an android:defaultValue")
            }
            val coinsReward = bundle.getInt("coinsReward")
            return BradeRaCompensationDialogArgs(coinsReward)
        }

    }
}
