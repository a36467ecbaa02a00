/*
 * Typed navigation arguments for a demo-win dialog. fromBundle rebuilds them from a Bundle and
 * requires both a non-null gameSessionId and a machineCost. equals and hashCode compare both
 * values.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavArgs

class DemoWinDialogArgs(
    val gameSessionId: String,
    val machineCost: Int,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DemoWinDialogArgs {
            bundle.setClassLoader(DemoWinDialogArgs::class.java.classLoader)
            val __gameSessionId : String?
            if (bundle.containsKey("gameSessionId")) {
                __gameSessionId = bundle.getString("gameSessionId")
                if (__gameSessionId == null) {
                    throw IllegalArgumentException("Argument \"gameSessionId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"gameSessionId\" is missing and does not have an android:defaultValue")
            }
            val __machineCost : Int
            // containsKey is checked first because getInt returns 0 for an absent key, which would
            // hide a missing argument behind a cost that looks valid.
            if (bundle.containsKey("machineCost")) {
                __machineCost = bundle.getInt("machineCost")
            } else {
                throw IllegalArgumentException("Required argument \"machineCost\" is missing and does not have an android:defaultValue")
            }
            return DemoWinDialogArgs(__gameSessionId, __machineCost)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DemoWinDialogArgs) return false
        if (gameSessionId != other.gameSessionId) return false
        if (machineCost != other.machineCost) return false
        return true
    }

    override fun hashCode(): Int {
        var __result = gameSessionId.hashCode()
        // Example: a gameSessionId hash of 7 and a machineCost of 3 give 31 * 7 + 3 = 220.
        __result = 31 * __result + machineCost
        return __result
    }

    override fun toString(): String {
        return "DemoWinDialogArgs(gameSessionId=$gameSessionId, machineCost=$machineCost)"
    }

}
