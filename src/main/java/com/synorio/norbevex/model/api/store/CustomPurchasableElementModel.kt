/*
 * Parcels one purchasable element: its id, a nested store item, a nested reward and an optional
 * sale percentage, all read back in the same order.
 */
package com.synorio.norbevex.model.api.store

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class CustomPurchasableElementModel(
    val id: String,
    val storeItem: SimpleStoreItem,
    val reward: CustomPurchasableElementRewardModel,
    val salePercentage: Int?,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        storeItem.writeToParcel(parcel, flags)
        reward.writeToParcel(parcel, flags)
        // The let block writes the presence flag 1 and then yields the value for the outer
        // writeInt, so 20 becomes 1, 20; null skips the block and writes only 0.
        parcel.writeInt(salePercentage?.let {
            parcel.writeInt(1)
            salePercentage
        } ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomPurchasableElementModel> {
        override fun createFromParcel(parcel: Parcel): CustomPurchasableElementModel {
            // The id is always written non-null, so it is read back with a non-null assertion.
            return CustomPurchasableElementModel(
                parcel.readString()!!,
                parcelableCreator<SimpleStoreItem>().createFromParcel(parcel),
                CustomPurchasableElementRewardModel.createFromParcel(parcel),
                parcel.readInt().let {
                    if (it == 0) null else parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<CustomPurchasableElementModel?> {
            return arrayOfNulls(size)
        }
    }
}
