/*
 * Rebuilds the subscription dialog's arguments from a Bundle, where the purchase point is
 * optional.
 */
package app.subscription.offer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.purchase.api.PurchasePoint
import java.io.Serializable

data class SubscriptionDialogArgs(
    val purchasePoint: PurchasePoint? = null
) : NavArgs {

    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): SubscriptionDialogArgs {
            bundle.classLoader = SubscriptionDialogArgs::class.java.classLoader
            val commonParcelProperty: PurchasePoint?
            if (!bundle.containsKey("purchasePoint")) {
                // An absent key gives null rather than an error, matching the constructor default.
                commonParcelProperty = null
            } else if (
                !Parcelable::class.java.isAssignableFrom(PurchasePoint::class.java) &&
                !Serializable::class.java.isAssignableFrom(PurchasePoint::class.java)
            ) {
                // The check looks only at the class, so it passes or fails the same way on every
                // call.
                throw UnsupportedOperationException("${PurchasePoint::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A key present with a null value also gives null; a value of another type fails
                // the cast.
                commonParcelProperty = bundle.get("purchasePoint") as PurchasePoint?
            }
            return SubscriptionDialogArgs(commonParcelProperty)
        }
    }
}
