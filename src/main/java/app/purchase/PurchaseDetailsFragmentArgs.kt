/*
 * Holds the arguments of the purchase details screen and rebuilds them from a navigation Bundle.
 * fromBundle reads each key in turn. A missing key yields the matching constructor default of
 * null, false or -1. A present key is read with the typed getter for its kind. Object-typed keys
 * are first checked for Parcelable or Serializable support and then cast straight out of the
 * bundle.
 */
package app.purchase

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.purchase.api.TimeLimitedPersonalOfferTrigger
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.synorio.norbevex.ui.shipping.ShippingPaymentModel
import java.io.Serializable

/**
 * Every property has a default, so the class can be built with no arguments; bradeRaType uses -1
 * rather than null as its absent value.
 */
data class PurchaseDetailsFragmentArgs(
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
  val shippingOfferFromProfile: Boolean = false,
) : NavArgs {
  public companion object {
    /**
     * Lets Java callers use PurchaseDetailsFragmentArgs.fromBundle directly instead of going
     * through Companion.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PurchaseDetailsFragmentArgs {
      // The class loader is set before any read so that Parcelable or Serializable values of app
      // classes can be unmarshalled; without it the bundle's default loader may fail to find those
      // classes.
      bundle.setClassLoader(PurchaseDetailsFragmentArgs::class.java.classLoader)
      val __storeItemApiModel : StoreItemApiModel?
      if (bundle.containsKey("storeItemApiModel")) {
        // The check is made on the declared class, not on the stored value, so it gives the same
        // answer on every call. If StoreItemApiModel were neither Parcelable nor Serializable, any
        // bundle holding this key would throw.
        if (Parcelable::class.java.isAssignableFrom(StoreItemApiModel::class.java) ||
            Serializable::class.java.isAssignableFrom(StoreItemApiModel::class.java)) {
          // A key that is present with a null value yields null, just like a missing key; a value
          // of another type makes this cast throw ClassCastException.
          __storeItemApiModel = bundle.get("storeItemApiModel") as StoreItemApiModel?
        } else {
          throw UnsupportedOperationException(StoreItemApiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __storeItemApiModel = null
      }
      val __isFromClaim : Boolean
      if (bundle.containsKey("isFromClaim")) {
        // getBoolean returns false when the stored value is not a Boolean, so a mistyped key reads
        // the same as an absent one.
        __isFromClaim = bundle.getBoolean("isFromClaim")
      } else {
        __isFromClaim = false
      }
      val __coupon : String?
      if (bundle.containsKey("coupon")) {
        // getString returns null for a non-String value, so a wrong type here also cannot be told
        // apart from a missing key.
        __coupon = bundle.getString("coupon")
      } else {
        __coupon = null
      }
      val __jalmeMexId : String?
      if (bundle.containsKey("jalmeMexId")) {
        __jalmeMexId = bundle.getString("jalmeMexId")
      } else {
        __jalmeMexId = null
      }
      val __tlpoId : String?
      if (bundle.containsKey("tlpoId")) {
        __tlpoId = bundle.getString("tlpoId")
      } else {
        __tlpoId = null
      }
      val __isForBradeRa : Boolean
      if (bundle.containsKey("isForBradeRa")) {
        __isForBradeRa = bundle.getBoolean("isForBradeRa")
      } else {
        __isForBradeRa = false
      }
      val __storeBundleId : String?
      if (bundle.containsKey("storeBundleId")) {
        __storeBundleId = bundle.getString("storeBundleId")
      } else {
        __storeBundleId = null
      }
      val __ralneZaItemId : String?
      if (bundle.containsKey("ralneZaItemId")) {
        __ralneZaItemId = bundle.getString("ralneZaItemId")
      } else {
        __ralneZaItemId = null
      }
      val __skinId : String?
      if (bundle.containsKey("skinId")) {
        __skinId = bundle.getString("skinId")
      } else {
        __skinId = null
      }
      val __timeLimitedPersonalOfferTrigger : TimeLimitedPersonalOfferTrigger?
      if (bundle.containsKey("timeLimitedPersonalOfferTrigger")) {
        if (Parcelable::class.java.isAssignableFrom(TimeLimitedPersonalOfferTrigger::class.java) ||
            Serializable::class.java.isAssignableFrom(TimeLimitedPersonalOfferTrigger::class.java))
            {
          // Uses the same nullable cast as storeItemApiModel, and the itemSource and
          // shippingPaymentModel keys below follow the identical pattern.
          __timeLimitedPersonalOfferTrigger =
              bundle.get("timeLimitedPersonalOfferTrigger") as TimeLimitedPersonalOfferTrigger?
        } else {
          throw UnsupportedOperationException(TimeLimitedPersonalOfferTrigger::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __timeLimitedPersonalOfferTrigger = null
      }
      val __itemSource : ItemSource?
      if (bundle.containsKey("itemSource")) {
        if (Parcelable::class.java.isAssignableFrom(ItemSource::class.java) ||
            Serializable::class.java.isAssignableFrom(ItemSource::class.java)) {
          __itemSource = bundle.get("itemSource") as ItemSource?
        } else {
          throw UnsupportedOperationException(ItemSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __itemSource = null
      }
      val __showZenriRen : Boolean
      if (bundle.containsKey("showZenriRen")) {
        __showZenriRen = bundle.getBoolean("showZenriRen")
      } else {
        __showZenriRen = false
      }
      val __bradeRaType : Int
      if (bundle.containsKey("bradeRaType")) {
        // An absent key gives -1, but getInt returns 0 for a present value of the wrong type, so 0
        // and -1 reach the screen as different values.
        __bradeRaType = bundle.getInt("bradeRaType")
      } else {
        __bradeRaType = -1
      }
      val __shippingPaymentModel : ShippingPaymentModel?
      if (bundle.containsKey("shippingPaymentModel")) {
        if (Parcelable::class.java.isAssignableFrom(ShippingPaymentModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ShippingPaymentModel::class.java)) {
          __shippingPaymentModel = bundle.get("shippingPaymentModel") as ShippingPaymentModel?
        } else {
          throw UnsupportedOperationException(ShippingPaymentModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __shippingPaymentModel = null
      }
      val __shippingOfferFromProfile : Boolean
      if (bundle.containsKey("shippingOfferFromProfile")) {
        __shippingOfferFromProfile = bundle.getBoolean("shippingOfferFromProfile")
      } else {
        __shippingOfferFromProfile = false
      }
      // Arguments are passed by position in the order the properties are declared; reordering
      // either the declaration or this call would silently swap same-typed values such as coupon
      // and tlpoId.
      return PurchaseDetailsFragmentArgs(__storeItemApiModel, __isFromClaim, __coupon,
          __jalmeMexId, __tlpoId, __isForBradeRa, __storeBundleId, __ralneZaItemId,
          __skinId, __timeLimitedPersonalOfferTrigger, __itemSource, __showZenriRen,
          __bradeRaType, __shippingPaymentModel, __shippingOfferFromProfile)
    }
  }
}
