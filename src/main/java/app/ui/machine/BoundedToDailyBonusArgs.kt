/*
 * Describes one navigation step from the bounded machine screen to the daily bonus gift box. The
 * navigation library reads actionId to pick the route and arguments to fill the destination's
 * bundle.
 */
package app.ui.machine

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

data class BoundedToDailyBonusArgs(val sessionId: String, val isGolden: Boolean) : NavDirections {

    override val actionId: Int = R.id.action_boundedMachineFragment_to_dailyBonusGiftBoxFragment

    /**
     * Builds a new Bundle on every read, keyed by the same names as the properties.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("sessionId", this.sessionId)
        result.putBoolean("isGolden", this.isGolden)

        return result
    }

    // Booleans hash as 1 or 0.
    override fun hashCode(): Int = sessionId.hashCode() * 31 + (if (isGolden) 1 else 0)

    override fun toString(): String =
        "ActionBoundedMachineFragmentToDailyBonusGiftBoxFragment(sessionId=$sessionId, isGolden=$isGolden)"
}
