package app.injection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.purchase.api.PurchasePoint

/**
 * The action to the extended subscription dialog from a screen where the subscription may be
 * bought to claim a free prize: the purchase point as ToSubscriptionExtendedDialog writes it, and
 * the isFreePrizeClaim flag.
 */
data class ToSubscriptionExtendedAction(
    val purchasePoint: PurchasePoint? = null,
    val isFreePrizeClaim: Boolean = false,
) : NavDirections {
    override val actionId: Int = R.id.to_subscriptionExtendedDialog

    override val arguments: Bundle
        get() {
            val result = ToSubscriptionExtendedDialog(purchasePoint).arguments
            result.putBoolean("isFreePrizeClaim", this.isFreePrizeClaim)
            return result
        }
}
