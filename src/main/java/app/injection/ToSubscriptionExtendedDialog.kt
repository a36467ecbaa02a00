/*
 * Works like the subscription direction but targets R.id.to_subscriptionExtendedDialog, adding the
 * flag shouldShowOneWeekOfferUponClose, which defaults to false.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.purchase.api.PurchasePoint
import java.io.Serializable

data class ToSubscriptionExtendedDialog(
    val purchasePoint: PurchasePoint? = null,
    val shouldShowOneWeekOfferUponClose: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.to_subscriptionExtendedDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // This branch matches the plain subscription direction, so both destinations receive
            // purchasePoint under the same key and storage type.
            if (Parcelable::class.java.isAssignableFrom(PurchasePoint::class.java)) {
                result.putParcelable("purchasePoint", this.purchasePoint as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PurchasePoint::class.java)) {
                result.putSerializable("purchasePoint", this.purchasePoint as Serializable?)
            }

            // Written unconditionally, so the key exists even when the flag is left at false.
            result.putBoolean("shouldShowOneWeekOfferUponClose", this.shouldShowOneWeekOfferUponClose)
            return result
        }
}
