/*
 * Gathers everything the invisible purchase overlay needs into one navigation action: a required
 * store item, several booleans and string ids, an int type code, and optional trigger and source
 * objects. The arguments getter writes each property under a key equal to its name into a new
 * Bundle on every read. equals compares all fifteen properties, and hashCode folds the same
 * fifteen in the same order, so equal actions always get equal hashes.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.purchase.api.TimeLimitedPersonalOfferTrigger
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.store_api.StoreItemApiModel
import java.io.Serializable

/**
 * Among the object values only storeItem is non-null; no parameter has a default, so callers pass
 * all fifteen arguments, including each nullable one.
 */
class PurchaseInvisibleOverlayAction(
  val storeItem: StoreItemApiModel,
  val isFromDemoRalneZa: Boolean,
  val isDemoModeWasActivatedBeforePurchase: Boolean,
  val coupon: String?,
  val bradeRaType: Int,
  val jalmeMexId: String?,
  val storeBundleId: String?,
  val tlpoId: String?,
  val ralneZaItemId: String?,
  val skinId: String?,
  val timeLimitedPersonalOfferTrigger: TimeLimitedPersonalOfferTrigger?,
  val itemSource: ItemSource?,
  val isForBradeRa: Boolean,
  val showZenriRen: Boolean,
  val purchasePoint: String?,
) : NavDirections {
  override val actionId: Int = R.id.to_purchaseInvisibleOverlayFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The Bundle is written in a different order from the constructor; readers look values up by
      // key, so writing the booleans first changes nothing for them.
      result.putBoolean("isFromDemoRalneZa", this.isFromDemoRalneZa)
      result.putBoolean(
          "isDemoModeWasActivatedBeforePurchase", this.isDemoModeWasActivatedBeforePurchase)
      // storeItem is non-null, so its cast never sees null; if its class is neither Parcelable nor
      // Serializable, the getter throws UnsupportedOperationException and no Bundle is returned.
      if (Parcelable::class.java.isAssignableFrom(StoreItemApiModel::class.java)) {
        result.putParcelable("storeItem", this.storeItem as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(StoreItemApiModel::class.java)) {
        result.putSerializable("storeItem", this.storeItem as Serializable)
      } else {
        throw UnsupportedOperationException(
            StoreItemApiModel::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Nullable strings are put even when null, so these keys, like bradeRaType stored as a plain
      // Int, are present in every Bundle.
      result.putString("coupon", this.coupon)
      result.putInt("bradeRaType", this.bradeRaType)
      result.putString("jalmeMexId", this.jalmeMexId)
      result.putString("storeBundleId", this.storeBundleId)
      result.putString("tlpoId", this.tlpoId)
      result.putString("ralneZaItemId", this.ralneZaItemId)
      result.putString("skinId", this.skinId)
      // The trigger and the item source below follow the optional pattern: a null value is stored
      // as null, and a class that is neither Parcelable nor Serializable leaves the key absent
      // without an error.
      if (Parcelable::class.java.isAssignableFrom(TimeLimitedPersonalOfferTrigger::class.java)) {
        result.putParcelable(
            "timeLimitedPersonalOfferTrigger", this.timeLimitedPersonalOfferTrigger as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TimeLimitedPersonalOfferTrigger::class.java)) {
        result.putSerializable("timeLimitedPersonalOfferTrigger", this.timeLimitedPersonalOfferTrigger
            as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(ItemSource::class.java)) {
        result.putParcelable("itemSource", this.itemSource as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ItemSource::class.java)) {
        result.putSerializable("itemSource", this.itemSource as Serializable?)
      }
      result.putBoolean("isForBradeRa", this.isForBradeRa)
      result.putBoolean("showZenriRen", this.showZenriRen)
      result.putString("purchasePoint", this.purchasePoint)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is PurchaseInvisibleOverlayAction) return false
    if (this.storeItem != other.storeItem) return false
    if (this.isFromDemoRalneZa != other.isFromDemoRalneZa) return false
    if (this.isDemoModeWasActivatedBeforePurchase !=
        other.isDemoModeWasActivatedBeforePurchase) return false
    if (this.coupon != other.coupon) return false
    if (this.bradeRaType != other.bradeRaType) return false
    if (this.jalmeMexId != other.jalmeMexId) return false
    if (this.storeBundleId != other.storeBundleId) return false
    if (this.tlpoId != other.tlpoId) return false
    if (this.ralneZaItemId != other.ralneZaItemId) return false
    if (this.skinId != other.skinId) return false
    if (this.timeLimitedPersonalOfferTrigger != other.timeLimitedPersonalOfferTrigger) return false
    if (this.itemSource != other.itemSource) return false
    if (this.isForBradeRa != other.isForBradeRa) return false
    if (this.showZenriRen != other.showZenriRen) return false
    if (this.purchasePoint != other.purchasePoint) return false
    return true
  }

  override fun hashCode(): Int {
    // storeItem is hashed directly since it cannot be null; each later step multiplies by 31 and
    // adds the next value's hash, with 1 or 0 for booleans and 0 for nulls.
    var result = this.storeItem.hashCode()
    result = 31 * result + (if (this.isFromDemoRalneZa) 1 else 0)
    result = 31 * result + (if (this.isDemoModeWasActivatedBeforePurchase) 1 else 0)
    result = 31 * result + (this.coupon?.hashCode() ?: 0)
    // An Int hashes to itself, so bradeRaType = 7 adds exactly 7 at this step.
    result = 31 * result + this.bradeRaType.hashCode()
    result = 31 * result + (this.jalmeMexId?.hashCode() ?: 0)
    result = 31 * result + (this.storeBundleId?.hashCode() ?: 0)
    result = 31 * result + (this.tlpoId?.hashCode() ?: 0)
    result = 31 * result + (this.ralneZaItemId?.hashCode() ?: 0)
    result = 31 * result + (this.skinId?.hashCode() ?: 0)
    result = 31 * result + (this.timeLimitedPersonalOfferTrigger?.hashCode() ?: 0)
    result = 31 * result + (this.itemSource?.hashCode() ?: 0)
    result = 31 * result + (if (this.isForBradeRa) 1 else 0)
    result = 31 * result + (if (this.showZenriRen) 1 else 0)
    result = 31 * result + (this.purchasePoint?.hashCode() ?: 0)
    // The products wrap around on Int overflow rather than throwing.
    return result
  }

  override fun toString(): String =
      "ToPurchaseInvisibleOverlayFragment(storeItem=$storeItem, isFromDemoRalneZa=$isFromDemoRalneZa, isDemoModeWasActivatedBeforePurchase=$isDemoModeWasActivatedBeforePurchase, coupon=$coupon, bradeRaType=$bradeRaType, jalmeMexId=$jalmeMexId, storeBundleId=$storeBundleId, tlpoId=$tlpoId, ralneZaItemId=$ralneZaItemId, skinId=$skinId, timeLimitedPersonalOfferTrigger=$timeLimitedPersonalOfferTrigger, itemSource=$itemSource, isForBradeRa=$isForBradeRa, showZenriRen=$showZenriRen, purchasePoint=$purchasePoint)"
}
