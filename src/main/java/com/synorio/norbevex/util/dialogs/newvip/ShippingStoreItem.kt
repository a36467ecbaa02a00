/*
 * Parcelable description of a free-shipping store offer, built either directly or from an API
 * model whose integer source and type codes are mapped to enums. Parcelling writes the three
 * strings, both enums, the store item id, the coins, the currency and the price in a fixed order,
 * which createFromParcel reads back in the same order.
 */
package com.synorio.norbevex.util.dialogs.newvip

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.model.api.store.ShippingStoreItemApiModel
import com.synorio.norbevex.ui.shipping.ShippingType
import format.PriceFormatter

data class ShippingStoreItem(
    val id: String,
    val background: String,
    val name: String,
    val source: ShippingStoreItemSource,
    val type: ShippingType,

    val storeItemId: String,
    val coins: Int,
    val currency: String,
    val price: Float
) : Parcelable {

    /**
     * Unknown API codes don't throw: the source falls back to VIP_DIALOG and the type to
     * UNSPECIFIED, so a type code of 5 becomes UNSPECIFIED.
     */
    constructor(apiModel: ShippingStoreItemApiModel) : this(
        apiModel.id,
        apiModel.background,
        apiModel.name,
        sourceFor(apiModel.source),
        shippingTypeFor(apiModel.type),

        apiModel.storeItem.id,
        apiModel.reward.coins,

        apiModel.storeItem.currency,
        apiModel.storeItem.price
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(background)
            writeString(name)

            // Each enum writes its constant name, which that enum's CREATOR reads back at the same
            // position.
            source.writeToParcel(parcel, flags)

            type.writeToParcel(parcel, flags)

            writeString(storeItemId)

            writeInt(coins)

            writeString(currency)

            writeFloat(price)
        }
    }

    override fun describeContents(): Int = 0

    fun getFormattedPrice() = PriceFormatter.formatPrice(price)

    companion object CREATOR : Parcelable.Creator<ShippingStoreItem> {
        override fun createFromParcel(parcel: Parcel): ShippingStoreItem {
            // A null string read here fails with NullPointerException, and the argument order must
            // stay in step with writeToParcel.
            return ShippingStoreItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ShippingStoreItemSource.CREATOR.createFromParcel(parcel),
                ShippingType.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readFloat())
        }

        override fun newArray(size: Int): Array<ShippingStoreItem?> {
            return arrayOfNulls(size)
        }

        // The source with the given value; any value that matches no constant falls back to
        // VIP_DIALOG.
        private fun sourceFor(value: Int) = ShippingStoreItemSource.values().find { it.value == value }
            ?: ShippingStoreItemSource.VIP_DIALOG

        // The shipping type with the given value; an unknown value is UNSPECIFIED.
        private fun shippingTypeFor(value: Int) = ShippingType.values().find { it.value == value }
            ?: ShippingType.UNSPECIFIED
    }
}
