/*
 * Describes one navigation action from the shipping screen to the purchase details destination,
 * together with the fifteen arguments it carries. Callers build an instance with named arguments
 * and hand it to the navigation controller, which reads actionId and arguments. Equality, hashing
 * and toString all cover the same fifteen properties, so two directions with equal values count as
 * the same.
 */
package app.shipping.callbacks

import android.os.Bundle
import android.os.Parcelable
import com.synorio.norbevex.R
import com.synorio.norbevex.purchase.api.TimeLimitedPersonalOfferTrigger
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.synorio.norbevex.ui.shipping.ShippingPaymentModel
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * Every parameter has a default, so callers name only the ones they need; the rest default to null
 * or false, and bradeRaType defaults to -1.
 */
class ActionShippingFragmentToNorbevexPurchaseDetailsFragment(
  val storeItemApiModel: StoreItemApiModel? = null,
  val isFromClaim: Boolean = false,
  val coupon: String? = null,
  val jalmeMexId: String? = null,
  val tlpoId: String? = null,
  val isForBradeRa: Boolean = false,
  val storeBundleId: String? = null,
  val ralneZaItemId: String? = null,
  val skinId: String? = null,
  val timeLimitedPersonalOfferTrigger: TimeLimitedPersonalOfferTrigger? =
      null,
  val itemSource: ItemSource? = null,
  val showZenriRen: Boolean = false,
  val bradeRaType: Int = -1,
  val shippingPaymentModel: ShippingPaymentModel? = null,
  val shippingOfferFromProfile: Boolean = false,
) : NavDirections {
  override val actionId: Int = R.id.action_shippingFragment_to_norbevexPurchaseDetailsFragment

  /**
   * Each read builds a new Bundle. Every key is the property's own name, so the receiving screen
   * must read these exact strings.
   */
  override val arguments: Bundle get() {
      val result = Bundle()
      // The check looks at the declared class, not the value, so a null storeItemApiModel is still
      // stored as null under its key. If the class were neither Parcelable nor Serializable, the
      // key would be left out entirely.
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
      // Like the other object arguments, this one goes in as a Parcelable if its class implements
      // Parcelable, and as a Serializable only otherwise.
      if (Parcelable::class.java.isAssignableFrom(TimeLimitedPersonalOfferTrigger::class.java)) {
        result.putParcelable("timeLimitedPersonalOfferTrigger",
            this.timeLimitedPersonalOfferTrigger as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TimeLimitedPersonalOfferTrigger::class.java)) {
        result.putSerializable("timeLimitedPersonalOfferTrigger",
            this.timeLimitedPersonalOfferTrigger as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(ItemSource::class.java)) {
        result.putParcelable("itemSource", this.itemSource as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ItemSource::class.java)) {
        result.putSerializable("itemSource", this.itemSource as Serializable?)
      }
      result.putBoolean("showZenriRen", this.showZenriRen)
      // The Int goes in as is, so the default -1 reaches the destination unchanged.
      result.putInt("bradeRaType", this.bradeRaType)
      if (Parcelable::class.java.isAssignableFrom(ShippingPaymentModel::class.java)) {
        result.putParcelable("shippingPaymentModel", this.shippingPaymentModel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ShippingPaymentModel::class.java)) {
        result.putSerializable("shippingPaymentModel", this.shippingPaymentModel as Serializable?)
      }
      result.putBoolean("shippingOfferFromProfile", this.shippingOfferFromProfile)
      return result
    }

  /**
   * Compares all fifteen properties with ==, so two null values count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionShippingFragmentToNorbevexPurchaseDetailsFragment) return false
    if (this.storeItemApiModel != other.storeItemApiModel) return false
    if (this.isFromClaim != other.isFromClaim) return false
    if (this.coupon != other.coupon) return false
    if (this.jalmeMexId != other.jalmeMexId) return false
    if (this.tlpoId != other.tlpoId) return false
    if (this.isForBradeRa != other.isForBradeRa) return false
    if (this.storeBundleId != other.storeBundleId) return false
    if (this.ralneZaItemId != other.ralneZaItemId) return false
    if (this.skinId != other.skinId) return false
    if (this.timeLimitedPersonalOfferTrigger != other.timeLimitedPersonalOfferTrigger) return false
    if (this.itemSource != other.itemSource) return false
    if (this.showZenriRen != other.showZenriRen) return false
    if (this.bradeRaType != other.bradeRaType) return false
    if (this.shippingPaymentModel != other.shippingPaymentModel) return false
    if (this.shippingOfferFromProfile != other.shippingOfferFromProfile) return false
    return true
  }

  /**
   * Folds each property in with a multiplier of 31, counting null as 0 and a boolean as 1 or 0.
   * With every argument at its default, only bradeRaType adds a value: -1, then -31, then -961.
   * Int arithmetic wraps on overflow.
   */
  override fun hashCode(): Int {
    var result = storeItemApiModel?.hashCode() ?: 0
    result = 31 * result + (if (isFromClaim) 1 else 0)
    result = 31 * result + (coupon?.hashCode() ?: 0)
    result = 31 * result + (jalmeMexId?.hashCode() ?: 0)
    result = 31 * result + (tlpoId?.hashCode() ?: 0)
    result = 31 * result + (if (isForBradeRa) 1 else 0)
    result = 31 * result + (storeBundleId?.hashCode() ?: 0)
    result = 31 * result + (ralneZaItemId?.hashCode() ?: 0)
    result = 31 * result + (skinId?.hashCode() ?: 0)
    result = 31 * result + (timeLimitedPersonalOfferTrigger?.hashCode() ?: 0)
    result = 31 * result + (itemSource?.hashCode() ?: 0)
    result = 31 * result + (if (showZenriRen) 1 else 0)
    result = 31 * result + bradeRaType
    result = 31 * result + (shippingPaymentModel?.hashCode() ?: 0)
    result = 31 * result + (if (shippingOfferFromProfile) 1 else 0)
    return result
  }

  /**
   * Lists every property with its value.
   */
  override fun toString(): String {
    return "ActionShippingFragmentToNorbevexPurchaseDetailsFragment(storeItemApiModel=$storeItemApiModel, isFromClaim=$isFromClaim, coupon=$coupon, jalmeMexId=$jalmeMexId, tlpoId=$tlpoId, isForBradeRa=$isForBradeRa, storeBundleId=$storeBundleId, ralneZaItemId=$ralneZaItemId, skinId=$skinId, timeLimitedPersonalOfferTrigger=$timeLimitedPersonalOfferTrigger, itemSource=$itemSource, showZenriRen=$showZenriRen, bradeRaType=$bradeRaType, shippingPaymentModel=$shippingPaymentModel, shippingOfferFromProfile=$shippingOfferFromProfile)"
  }
}
