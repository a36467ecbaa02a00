/*
 * Describes one shipping store item and parcels it field by field, nesting its Reward and
 * StoreItem inline in the same Parcel.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable

data class ShippingStoreItemApiModel(
    val id: String,
    val background: String,
    val name: String,
    val reward: Reward,
    val source: Int,
    val storeItem: StoreItem,
    val type: Int,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(background)
        writeString(name)
        // Reward and StoreItem write straight into this parcel with no type marker, so their bytes
        // sit between name and source and must be read back through their CREATORs at that same
        // position.
        reward.writeToParcel(this, flags)
        writeInt(source)
        storeItem.writeToParcel(this, flags)
        writeInt(type)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingStoreItemApiModel> = object : Parcelable.Creator<ShippingStoreItemApiModel> {

            // Reads must follow the write order exactly: three strings, the Reward's coins,
            // source, the StoreItem's fields, then type; the !! throws if a string comes back
            // null.
            override fun createFromParcel(parcel: Parcel) = ShippingStoreItemApiModel(
                id = parcel.readString()!!,
                background = parcel.readString()!!,
                name = parcel.readString()!!,
                reward = Reward.CREATOR.createFromParcel(parcel),
                source = parcel.readInt(),
                storeItem = StoreItem.CREATOR.createFromParcel(parcel),
                type = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<ShippingStoreItemApiModel>(size)
        }
    }
}
