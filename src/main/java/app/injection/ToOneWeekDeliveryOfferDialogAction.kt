/*
 * Navigation action that opens the one-week delivery offer dialog, carrying a
 * SubscriptionOfferModel under "subscriptionOffer". The data class gives value equality, and
 * toString prints a fixed label with the offer.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel
import java.io.Serializable

data class ToOneWeekDeliveryOfferDialogAction(
    val subscriptionOffer: SubscriptionOfferModel
) : NavDirections {
    override val actionId: Int = R.id.to_oneWeekDeliveryOfferDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The model is put into the Bundle by whichever interface its declared class
            // implements, with Parcelable checked first. A model with neither makes arguments
            // throw UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(SubscriptionOfferModel::class.java)) {
                result.putParcelable("subscriptionOffer", subscriptionOffer as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SubscriptionOfferModel::class.java)) {
                result.putSerializable("subscriptionOffer", subscriptionOffer as Serializable)
            } else {
                throw UnsupportedOperationException(
                    SubscriptionOfferModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun toString(): String = "ToOneWeekDeliveryOfferDialog(subscriptionOffer=$subscriptionOffer)"
}
