package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

/**
 * Navigation action passing the coin reward under the "coinsReward" argument.
 */
data class ToFreeRoundCompensationDialog(
    val coinsReward: Int,
) : NavDirections {
    override fun getActionId(): Int = R.id.to_freeRoundCompensationDialog
    override fun getArguments(): Bundle = Bundle().apply {
        putInt("coinsReward", coinsReward)
    }
}
