/*
 * Navigation action from the one-week delivery offer dialog to the purchase details screen,
 * carrying fifteen values that each have a default. The arguments getter builds a new Bundle on
 * every access and writes every key, including nulls and defaults, so the receiver always finds
 * each key present. Object values go in as Parcelable or Serializable, chosen by a check on the
 * declared class.
 */
package app.subscription.offer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.purchase.api.TimeLimitedPersonalOfferTrigger
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.synorio.norbevex.ui.shipping.ShippingPaymentModel
import java.io.Serializable

data class OneWeekDeliveryOfferDialogToNorbevexPurchaseDetailsFragment(
    val storeItemApiModel: StoreItemApiModel? = null,
    val isFromClaim: Boolean = false,
    val coupon: String? = null,
    val jalmeMexId: String? = null,
    val tlpoId: String? = null,
    val isForBradeRa: Boolean = false,
    val storeBundleId: String? = null,
    val ralneZaItemId: String? = null,
    val skinId: String? = null,
    val timeLimitedPersonalOfferTrigger: TimeLimitedPersonalOfferTrigger? = null,
    val itemSource: ItemSource? = null,
    val showZenriRen: Boolean = false,
    val bradeRaType: Int = -1,
    val shippingPaymentModel: ShippingPaymentModel? = null,
    val shippingOfferFromProfile: Boolean = false
) : NavDirections {

    /**
     * Fixed for every instance, so all values of this type go through the same navigation action.
     */
    override val actionId: Int = R.id.oneWeekDeliveryOfferDialog_to_norbevexPurchaseDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // putParcelable below takes the value without a cast, which compiles only because the
            // type is already Parcelable, so this branch is the one taken.
            if (Parcelable::class.java.isAssignableFrom(StoreItemApiModel::class.java)) {
                putParcelable("storeItemApiModel", storeItemApiModel)
            } else if (Serializable::class.java.isAssignableFrom(StoreItemApiModel::class.java)) {
                putSerializable("storeItemApiModel", storeItemApiModel as Serializable?)
            }
            putBoolean("isFromClaim", isFromClaim)
            // A null string is still stored under its key, so the receiver reads it back as null
            // rather than as missing.
            putString("coupon", coupon)
            putString("jalmeMexId", jalmeMexId)
            putString("tlpoId", tlpoId)
            putBoolean("isForBradeRa", isForBradeRa)
            putString("storeBundleId", storeBundleId)
            putString("ralneZaItemId", ralneZaItemId)
            putString("skinId", skinId)
            // Each cast runs only inside its matching branch; a type that is neither Parcelable
            // nor Serializable leaves its key out of the Bundle.
            if (Parcelable::class.java.isAssignableFrom(TimeLimitedPersonalOfferTrigger::class.java)) {
                putParcelable("timeLimitedPersonalOfferTrigger", timeLimitedPersonalOfferTrigger as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TimeLimitedPersonalOfferTrigger::class.java)) {
                putSerializable("timeLimitedPersonalOfferTrigger", timeLimitedPersonalOfferTrigger as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(ItemSource::class.java)) {
                putParcelable("itemSource", itemSource as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ItemSource::class.java)) {
                putSerializable("itemSource", itemSource as Serializable?)
            }
            putBoolean("showZenriRen", showZenriRen)
            // -1 is the default bradeRaType and is always written, so the receiver cannot tell
            // an explicit -1 from an omitted value.
            putInt("bradeRaType", bradeRaType)
            if (Parcelable::class.java.isAssignableFrom(ShippingPaymentModel::class.java)) {
                // The same compile-time reasoning as for the store item applies here.
                putParcelable("shippingPaymentModel", shippingPaymentModel)
            } else if (Serializable::class.java.isAssignableFrom(ShippingPaymentModel::class.java)) {
                putSerializable("shippingPaymentModel", shippingPaymentModel as Serializable?)
            }
            putBoolean("shippingOfferFromProfile", shippingOfferFromProfile)
        }
}
