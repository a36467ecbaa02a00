/*
 * Navigation arguments for the dynamic play-on-keys dialog, carrying the game cost in keys read
 * from a Bundle.
 */
package dialogs

import android.os.Bundle
import androidx.navigation.NavArgs

data class DynamicPlayOnKeysDialogArgs(val gameCostKeys: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DynamicPlayOnKeysDialogArgs {
            bundle.setClassLoader(DynamicPlayOnKeysDialogArgs::class.java.classLoader)
            val __gameCostKeys: Int
            // gameCostKeys is required and has no default, so a Bundle without it throws
            // IllegalArgumentException instead of yielding 0.
            if (bundle.containsKey("gameCostKeys")) {
                __gameCostKeys = bundle.getInt("gameCostKeys")
            } else {
                throw IllegalArgumentException("Required argument \"gameCostKeys\" is missing and does not have an android:defaultValue")
            }
            return DynamicPlayOnKeysDialogArgs(__gameCostKeys)
        }
    }
}
