/*
 * Builds the navigation action for the to_freeRoundCompensationDialog id. Each read of arguments
 * creates a new Bundle with coinsReward stored as an Int.
 */
package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

data class ToFreeRoundCompensationDialog(
    val coinsReward: Int,
) : NavDirections {
    override val actionId: Int get() = R.id.to_freeRoundCompensationDialog
    override val arguments: Bundle get() = Bundle().apply {
        putInt("coinsReward", coinsReward)
    }
}
