package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

/**
 * Opens the BradeRa compensation dialog with the coins it rewards.
 */
data class BradeRaCompensationDialogAction(
    val coinsReward: Int,
) : NavDirections {
    override val actionId: Int = R.id.to_bradeRaCompensationDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("coinsReward", this.coinsReward)
            return result
        }
}
