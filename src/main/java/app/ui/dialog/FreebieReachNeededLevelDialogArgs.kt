/*
 * Reads the level the dialog requires from a navigation Bundle, and throws
 * IllegalArgumentException when "requiredLevel" is absent.
 */
package app.ui.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class FreebieReachNeededLevelDialogArgs(val requiredLevel: Int) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FreebieReachNeededLevelDialogArgs {
            bundle.classLoader = FreebieReachNeededLevelDialogArgs::class
                    .java
                    .classLoader
            // A missing key must fail here, because getInt would otherwise return 0, which reads
            // as a real level requirement.
            if (!bundle.containsKey("requiredLevel")) {
                throw IllegalArgumentException(
                        "Required argument \"requiredLevel\" is missing " +
                                "and does not have an android:defaultValue")
            }
            val requiredLevel = bundle.getInt("requiredLevel")
            return FreebieReachNeededLevelDialogArgs(requiredLevel)
        }

    }
}
