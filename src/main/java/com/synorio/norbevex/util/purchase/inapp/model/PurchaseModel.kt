/*
 * Defines a closed set of purchase payloads that Android can pass between components inside a
 * Parcel. Each variant wraps a StoreItemApiModel plus its own data. Each variant's writeToParcel
 * writes its fields in a fixed order, and its CREATOR reads them back in exactly that order, so
 * the two must always change together. Reads use the variant's own class loader, and a read that
 * returns null fails through !!.
 */
package com.synorio.norbevex.util.purchase.inapp.model

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.purchase.api.TimeLimitedPersonalOfferTrigger
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.store_api.StoreItemApiModel

/**
 * Being sealed lets a when over PurchaseModel be exhaustive. storeItem is open so that each data
 * class can redeclare it as a constructor property, which makes it part of equals, hashCode and
 * copy.
 */
sealed class PurchaseModel(open val storeItem: StoreItemApiModel) : Parcelable {

    data class PersonalOffer(
        override val storeItem: StoreItemApiModel,
        val itemSource: ItemSource = ItemSource.PERSONAL_OFFER_POPUP
    ) : PurchaseModel(storeItem) {
        /**
         * Returning 0 flags no special contents, such as file descriptors, in the parcel.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(storeItem, flags)
            parcel.writeParcelable(itemSource, flags)
        }

        /**
         * The companion is named CREATOR because Android finds a Parcelable's creator through a
         * static field with that name.
         */
        companion object CREATOR : Parcelable.Creator<PersonalOffer> {
            /**
             * Both readParcelable calls infer their target type from the constructor parameter
             * they fill. The first call restores storeItem and the second restores itemSource,
             * matching the write order.
             */
            override fun createFromParcel(parcel: Parcel): PersonalOffer {
                return PersonalOffer(
                    parcel.readParcelable(PersonalOffer::class.java.classLoader)!!,
                    parcel.readParcelable(PersonalOffer::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<PersonalOffer?> = arrayOfNulls(size)
        }
    }

    data class TimeLimitedPersonalOffer(
        override val storeItem: StoreItemApiModel,
        val itemSource: ItemSource = ItemSource.TIME_LIMITED_PERSONAL_OFFER,
        val timeLimitedPersonalOfferTrigger: TimeLimitedPersonalOfferTrigger
    ) : PurchaseModel(storeItem) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(storeItem, flags)
            parcel.writeParcelable(itemSource, flags)
            // The trigger is written last, so createFromParcel must read it third.
            parcel.writeParcelable(timeLimitedPersonalOfferTrigger, flags)
        }

        companion object CREATOR : Parcelable.Creator<TimeLimitedPersonalOffer> {
            override fun createFromParcel(parcel: Parcel): TimeLimitedPersonalOffer {
                return TimeLimitedPersonalOffer(
                    parcel.readParcelable(TimeLimitedPersonalOffer::class.java.classLoader)!!,
                    parcel.readParcelable(TimeLimitedPersonalOffer::class.java.classLoader)!!,
                    parcel.readParcelable(TimeLimitedPersonalOffer::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<TimeLimitedPersonalOffer?> =
                arrayOfNulls(size)
        }
    }

    data class JalmeMex(
        override val storeItem: StoreItemApiModel,
        val jalmeMexId: String
    ) : PurchaseModel(storeItem) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(storeItem, flags)
            parcel.writeString(jalmeMexId)
        }

        companion object CREATOR : Parcelable.Creator<JalmeMex> {
            /**
             * readString() returns null when null was written, so the !! rejects a missing
             * jalmeMexId instead of building an offer without one.
             */
            override fun createFromParcel(parcel: Parcel): JalmeMex {
                return JalmeMex(
                    parcel.readParcelable(JalmeMex::class.java.classLoader)!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<JalmeMex?> = arrayOfNulls(size)
        }
    }

    data class SubscriptionOffer(
        override val storeItem: StoreItemApiModel,
        val itemSource: ItemSource,
        val isFromClaim: Boolean
    ) : PurchaseModel(storeItem) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(storeItem, flags)
            parcel.writeParcelable(itemSource, flags)
            // Parcel is written here with no boolean primitive, so the flag is stored as 1 or 0.
            parcel.writeInt(if (isFromClaim) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<SubscriptionOffer> {
            override fun createFromParcel(parcel: Parcel): SubscriptionOffer {
                return SubscriptionOffer(
                    parcel.readParcelable(SubscriptionOffer::class.java.classLoader)!!,
                    parcel.readParcelable(SubscriptionOffer::class.java.classLoader)!!,
                    parcel.readInt() != 0
                )
            }

            /**
             * Android uses newArray to allocate typed arrays when it unparcels lists of this
             * variant.
             */
            override fun newArray(size: Int): Array<SubscriptionOffer?> = arrayOfNulls(size)
        }
    }
}
