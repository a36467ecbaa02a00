/*
 * Builds the argument Bundle for R.id.to_norbevexPurchaseDetailsFragment from fifteen values, each
 * with a default, so a caller sets only the ones that apply. Strings, booleans and the int go in
 * directly. The four object-typed values pass through a class check that stores each as Parcelable
 * or Serializable. The destination reads each value back by the key written here.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.purchase.api.TimeLimitedPersonalOfferTrigger
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.synorio.norbevex.ui.shipping.ShippingPaymentModel
import java.io.Serializable

data class ToNorbevexPurchaseDetailsFragment(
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
    override val actionId: Int = R.id.to_norbevexPurchaseDetailsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Unlike the required-argument directions, there is no throwing branch. If
            // StoreItemApiModel implemented neither interface the key would be absent, and a null
            // model is stored as a null entry.
            if (Parcelable::class.java.isAssignableFrom(StoreItemApiModel::class.java)) {
                result.putParcelable("storeItemApiModel", this.storeItemApiModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(StoreItemApiModel::class.java)) {
                result.putSerializable("storeItemApiModel", this.storeItemApiModel as Serializable?)
            }

            result.putBoolean("isFromClaim", this.isFromClaim)
            result.putString("coupon", this.coupon)
            result.putString("jalmeMexId", this.jalmeMexId)
            result.putString("tlpoId", this.tlpoId)
            result.putBoolean("isForBradeRa", this.isForBradeRa)
            result.putString("storeBundleId", this.storeBundleId)
            result.putString("ralneZaItemId", this.ralneZaItemId)
            result.putString("skinId", this.skinId)
            // Same Parcelable-then-Serializable choice as above. The test looks at the declared
            // class, not the runtime value, so a null trigger still takes the chosen branch.
            if (Parcelable::class.java.isAssignableFrom(TimeLimitedPersonalOfferTrigger::class.java)) {
                result.putParcelable("timeLimitedPersonalOfferTrigger", this.timeLimitedPersonalOfferTrigger as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TimeLimitedPersonalOfferTrigger::class.java)) {
                result.putSerializable("timeLimitedPersonalOfferTrigger", this.timeLimitedPersonalOfferTrigger as Serializable?)
            }

            if (Parcelable::class.java.isAssignableFrom(ItemSource::class.java)) {
                result.putParcelable("itemSource", this.itemSource as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ItemSource::class.java)) {
                // Passed without a cast, which compiles only because ItemSource is itself a
                // Serializable type. If it were also Parcelable, the branch above would take
                // precedence.
                result.putSerializable("itemSource", this.itemSource)
            }

            result.putBoolean("showZenriRen", this.showZenriRen)
            result.putInt("bradeRaType", this.bradeRaType)
            if (Parcelable::class.java.isAssignableFrom(ShippingPaymentModel::class.java)) {
                result.putParcelable("shippingPaymentModel", this.shippingPaymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ShippingPaymentModel::class.java)) {
                result.putSerializable("shippingPaymentModel", this.shippingPaymentModel as Serializable?)
            }

            // Every primitive and String key is written on each read, including false and null
            // defaults, so only the object branches above can leave a key missing.
            result.putBoolean("shippingOfferFromProfile", this.shippingOfferFromProfile)
            return result
        }
}
