package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

/**
 * Opens the welcome slides after joining the club, with the coins the purchase gave.
 */
data class WelcomeToNorbevexClubDialogAction(
    val coinsAmount: Int,
) : NavDirections {
    override val actionId: Int = R.id.to_welcomeToNorbevexClubDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("coinsAmount", this.coinsAmount)
            return result
        }
}
