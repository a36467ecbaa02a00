package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.purchase.api.PurchasePoint

/**
 * The action to the extended subscription dialog from a screen where the subscription may be
 * bought to claim a free prize: its arguments as ToSubscriptionExtendedDialog writes them, a free
 * prize claim being the dialog's shouldShowOneWeekOfferUponClose.
 */
data class ToSubscriptionExtendedAction(
    val purchasePoint: PurchasePoint? = null,
    val isFreePrizeClaim: Boolean = false,
) : NavDirections {
    override val actionId: Int = R.id.to_subscriptionExtendedDialog

    override val arguments: Bundle
        get() {
            return ToSubscriptionExtendedDialog(purchasePoint, isFreePrizeClaim).arguments
        }
}
