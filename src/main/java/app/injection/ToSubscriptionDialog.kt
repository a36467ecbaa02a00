/*
 * Passes an optional PurchasePoint to R.id.to_subscriptionDialog, stored as Parcelable or
 * Serializable depending on what its class implements.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.purchase.api.PurchasePoint
import java.io.Serializable

data class ToSubscriptionDialog(
    val purchasePoint: PurchasePoint? = null
) : NavDirections {
    override val actionId: Int = R.id.to_subscriptionDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // With no throwing branch, a PurchasePoint class implementing neither interface leaves
            // the Bundle empty. A null purchasePoint, the default, is stored as a null entry.
            if (Parcelable::class.java.isAssignableFrom(PurchasePoint::class.java)) {
                result.putParcelable("purchasePoint", this.purchasePoint as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PurchasePoint::class.java)) {
                result.putSerializable("purchasePoint", this.purchasePoint as Serializable?)
            }

            return result
        }
}
