package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R

/**
 * Opens the VIP welcome slides of the one-week delivery offer, with the coins the purchase gave.
 */
data class WelcomeToOneWeekDeliveryForVipsDialogAction(
    val coinsAmount: Int,
) : NavDirections {
    override val actionId: Int = R.id.to_welcomeToOneWeekDeliveryForVipsDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("coinsAmount", this.coinsAmount)
            return result
        }
}
