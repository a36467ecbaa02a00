/*
 * Rebuilds the extended subscription dialog's arguments from a Bundle; both values are optional
 * and fall back to the constructor defaults when their keys are absent.
 */
package app.subscription.offer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.purchase.api.PurchasePoint
import java.io.Serializable

data class SubscriptionExtendedDialogArgs(
    val purchasePoint: PurchasePoint? = null,
    val shouldShowOneWeekOfferUponClose: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): SubscriptionExtendedDialogArgs {
            bundle.classLoader = SubscriptionExtendedDialogArgs::class.java.classLoader
            val purchasePoint = when {
                // A key holding a null value also gives null, while a value of another type fails
                // the cast in the else branch.
                !bundle.containsKey("purchasePoint") -> null
                !Parcelable::class.java.isAssignableFrom(PurchasePoint::class.java) &&
                !Serializable::class.java.isAssignableFrom(PurchasePoint::class.java) ->
                    throw UnsupportedOperationException("${PurchasePoint::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                else -> bundle.get("purchasePoint") as PurchasePoint?
            }
            // getBoolean alone would also return false for a missing key; the explicit check keeps
            // that default visible here.
            val shouldShowOneWeekOfferUponClose = if (bundle.containsKey("shouldShowOneWeekOfferUponClose")) {
                bundle.getBoolean("shouldShowOneWeekOfferUponClose")
            } else {
                false
            }
            return SubscriptionExtendedDialogArgs(purchasePoint, shouldShowOneWeekOfferUponClose)
        }
    }
}
