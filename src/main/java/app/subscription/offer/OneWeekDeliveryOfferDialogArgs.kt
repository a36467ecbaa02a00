/*
 * Rebuilds the one-week delivery offer dialog's navigation arguments from a Bundle, where the
 * offer is required and must not be null.
 */
package app.subscription.offer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel
import java.io.Serializable

data class OneWeekDeliveryOfferDialogArgs(
    val subscriptionOffer: SubscriptionOfferModel
) : NavArgs {

    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): OneWeekDeliveryOfferDialogArgs {
            // Uses this class's loader so the bundle can unparcel the app's own offer type.
            bundle.classLoader = OneWeekDeliveryOfferDialogArgs::class.java.classLoader
            if (!bundle.containsKey("subscriptionOffer")) {
                // A missing key fails at once instead of giving an args object without an offer.
                throw IllegalArgumentException("Required argument \"subscriptionOffer\" is missing and does not have an android:defaultValue")
            } else if (
                !Parcelable::class.java.isAssignableFrom(SubscriptionOfferModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(SubscriptionOfferModel::class.java)
            ) {
                // The check looks only at the class, so it passes on every call or fails on every
                // call.
                throw UnsupportedOperationException("${SubscriptionOfferModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            } else {
                val commonParcelProperty = bundle.get("subscriptionOffer") as SubscriptionOfferModel?
                    ?: throw IllegalArgumentException("Argument \"subscriptionOffer\" is marked as non-null but was passed a null value.")
                return OneWeekDeliveryOfferDialogArgs(commonParcelProperty)
            }
        }
    }
}
