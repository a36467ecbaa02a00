/*
 * Holds the overlay's navigation arguments and rebuilds them from an Android Bundle. fromBundle
 * reads each key on its own and falls back to a fixed default when the key is absent. Only
 * storeItem is required, and it must be non-null. The fallbacks match the constructor defaults,
 * and the two demo flags, which have no constructor default, fall back to false.
 */
package app.purchase.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.purchase.api.TimeLimitedPersonalOfferTrigger
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.store_api.StoreItemApiModel
import java.io.Serializable

/**
 * Navigation arguments of the purchase invisible overlay fragment.
 */
data class PurchaseInvisibleOverlayArgs(
    val storeItem: StoreItemApiModel,
    val isFromDemoRalneZa: Boolean,
    val isDemoModeWasActivatedBeforePurchase: Boolean,
    val coupon: String? = null,
    val bradeRaType: Int = -1,
    val jalmeMexId: String? = null,
    val storeBundleId: String? = null,
    val tlpoId: String? = null,
    val ralneZaItemId: String? = null,
    val skinId: String? = null,
    val timeLimitedPersonalOfferTrigger: TimeLimitedPersonalOfferTrigger? = null,
    val itemSource: ItemSource? = null,
    val isForBradeRa: Boolean = false,
    val showZenriRen: Boolean = false,

    val purchasePoint: String? = null,
): NavArgs {

    /**
     * Overrides the data class string form with an explicit concatenation covering all fifteen
     * fields in declaration order, with purchasePoint last.
     */
    override fun toString(): String =
        "PurchaseInvisibleOverlayFragmentArgs(storeItem=" + storeItem +
            ", isFromDemoRalneZa=" + isFromDemoRalneZa +
            ", isDemoModeWasActivatedBeforePurchase=" + isDemoModeWasActivatedBeforePurchase +
            ", coupon=" + coupon +
            ", bradeRaType=" + bradeRaType +
            ", jalmeMexId=" + jalmeMexId +
            ", storeBundleId=" + storeBundleId +
            ", tlpoId=" + tlpoId +
            ", ralneZaItemId=" + ralneZaItemId +
            ", skinId=" + skinId +
            ", timeLimitedPersonalOfferTrigger=" + timeLimitedPersonalOfferTrigger +
            ", itemSource=" + itemSource +
            ", isForBradeRa=" + isForBradeRa +
            ", showZenriRen=" + showZenriRen +
            ", purchasePoint=" + purchasePoint + ')'

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PurchaseInvisibleOverlayArgs {
            // Setting the class loader first lets Parcelable and Serializable values such as
            // storeItem be unmarshalled with the app's own classes instead of the system loader.
            bundle.setClassLoader(PurchaseInvisibleOverlayArgs::class.java.classLoader)
            val __isFromDemoRalneZa : Boolean
            if (bundle.containsKey("isFromDemoRalneZa")) {
                __isFromDemoRalneZa = bundle.getBoolean("isFromDemoRalneZa")
            } else {
                __isFromDemoRalneZa = false
            }

            val __isDemoModeWasActivatedBeforePurchase : Boolean
            if (bundle.containsKey("isDemoModeWasActivatedBeforePurchase")) {
                __isDemoModeWasActivatedBeforePurchase = bundle.getBoolean("isDemoModeWasActivatedBeforePurchase")
            } else {
                __isDemoModeWasActivatedBeforePurchase = false
            }
            val __storeItem : StoreItemApiModel?
            if (bundle.containsKey("storeItem")) {
                // The check is on the declared class, not the stored value, so it gives the same
                // answer on every call; a type that is neither Parcelable nor Serializable always
                // throws UnsupportedOperationException, even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(StoreItemApiModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(StoreItemApiModel::class.java)) {
                    // The cast accepts null, so a key mapped to null passes here and is rejected
                    // by the null check below; a value of another type throws ClassCastException.
                    __storeItem = bundle.get("storeItem") as StoreItemApiModel?
                } else {
                    throw UnsupportedOperationException(StoreItemApiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // storeItem has no fallback, so a bundle without the key fails before any later
                // field is read.
                throw IllegalArgumentException("Required argument \"storeItem\" is missing and does not have an android:defaultValue")
            }
            // Besides rejecting an explicit null, this smart-casts __storeItem to non-null for the
            // constructor below.
            if (__storeItem == null) {
                throw IllegalArgumentException("Argument \"storeItem\" is marked as non-null but was passed a null value.")
            }
            val __coupon : String?
            if (bundle.containsKey("coupon")) {
                // getString can still return null when the key is present with a null value, which
                // the nullable type allows.
                __coupon = bundle.getString("coupon")
            } else {
                __coupon = null
            }
            val __bradeRaType : Int
            if (bundle.containsKey("bradeRaType")) {
                __bradeRaType = bundle.getInt("bradeRaType")
            } else {
                // -1 matches the constructor default, so a bundle without bradeRaType yields the
                // same value as omitting it in code; the navigation handler passes this value on
                // as selectedGroupId.
                __bradeRaType = -1
            }
            val __jalmeMexId : String?
            if (bundle.containsKey("jalmeMexId")) {
                __jalmeMexId = bundle.getString("jalmeMexId")
            } else {
                __jalmeMexId = null
            }
            val __storeBundleId : String?
            if (bundle.containsKey("storeBundleId")) {
                __storeBundleId = bundle.getString("storeBundleId")
            } else {
                __storeBundleId = null
            }

            val __tlpoId : String?
            if (bundle.containsKey("tlpoId")) {
                __tlpoId = bundle.getString("tlpoId")
            } else {
                __tlpoId = null
            }

            val __ralneZaItemId : String?
            if (bundle.containsKey("ralneZaItemId")) {
                __ralneZaItemId = bundle.getString("ralneZaItemId")
            } else {
                __ralneZaItemId = null
            }

            val __skinId: String?
            if (bundle.containsKey("skinId")) {
                __skinId = bundle.getString("skinId")
            } else {
                __skinId = null
            }
            val __timeLimitedPersonalOfferTrigger : TimeLimitedPersonalOfferTrigger?
            if (bundle.containsKey("timeLimitedPersonalOfferTrigger")) {
                // Uses the same class-level check as storeItem, but a missing key yields null
                // instead of throwing.
                if (Parcelable::class.java.isAssignableFrom(TimeLimitedPersonalOfferTrigger::class.java) ||
                        Serializable::class.java.isAssignableFrom(TimeLimitedPersonalOfferTrigger::class.java)) {
                    __timeLimitedPersonalOfferTrigger = bundle.get("timeLimitedPersonalOfferTrigger") as TimeLimitedPersonalOfferTrigger?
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
                    // As with storeItem, a stored value of another type fails the cast with
                    // ClassCastException, and a stored null is kept as null.
                    __itemSource = bundle.get("itemSource") as ItemSource?
                } else {
                    throw UnsupportedOperationException(ItemSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __itemSource = null
            }
            val __isForBradeRa: Boolean
            if (bundle.containsKey("isForBradeRa")) {
                __isForBradeRa = bundle.getBoolean("isForBradeRa")

            } else {
                __isForBradeRa = false
            }

            val __showZenriRen: Boolean
            if (bundle.containsKey("showZenriRen")) {
                // showZenriRen decides whether the purchase-ended handler shows the celebration
                // dialog; when the key is absent it is false, so the result is handled without
                // that dialog.
                __showZenriRen = bundle.getBoolean("showZenriRen")
            } else {
                __showZenriRen = false
            }

            val __purchasePoint : String?
            if (bundle.containsKey("purchasePoint")) {
                __purchasePoint = bundle.getString("purchasePoint")
            } else {
                __purchasePoint = null
            }


            // Named arguments make the order here irrelevant; skinId comes before tlpoId and
            // ralneZaItemId, unlike the declaration, with no effect on the result.
            return PurchaseInvisibleOverlayArgs(
                storeItem = __storeItem,
                isFromDemoRalneZa = __isFromDemoRalneZa,
                isDemoModeWasActivatedBeforePurchase = __isDemoModeWasActivatedBeforePurchase,
                coupon = __coupon,
                bradeRaType = __bradeRaType,
                jalmeMexId = __jalmeMexId,
                storeBundleId = __storeBundleId,
                skinId = __skinId,
                tlpoId = __tlpoId,
                ralneZaItemId = __ralneZaItemId,
                timeLimitedPersonalOfferTrigger = __timeLimitedPersonalOfferTrigger,
                itemSource = __itemSource,
                isForBradeRa = __isForBradeRa,
                showZenriRen = __showZenriRen,
                purchasePoint = __purchasePoint,
            )
        }
    }
}
