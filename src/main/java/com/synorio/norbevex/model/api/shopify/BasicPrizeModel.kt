/*
 * Holds one shop prize parsed from JSON and passes it between Android components as a Parcelable.
 * writeToParcel flattens the fields in declaration order, and the nested Creator reads that same
 * sequence back into the constructor's positional parameters, so the two lists must change
 * together. CREATOR is what Android looks up to unparcel it.
 */
package com.synorio.norbevex.model.api.shopify

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as FieldName

data class BasicPrizeModel(
    val id: String? = null,
    val name: String? = null,
    val shortName: String? = null,
    val description: String? = null,
    val images: List<String> = listOf(),
    val isCoinsPrize: Boolean = false,
    val isTicketsPrize: Boolean = false,
    val isKeysPrize: Boolean = false,
    @FieldName("isGoldenGiftBox")
    val isGiftBox: Boolean = false,
    val skillTier: Int? = null,
    val isFreebie: Boolean = false,
    val isVip: Boolean = false,
    var shouldShowFavourite: Boolean = true,
    val redeemValueInTickets: Int? = null,
    val exchangeValue: ExchangeValueModel? = null,
    val redeemValueInKeys: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(shortName)
        parcel.writeString(description)
        parcel.writeStringList(images)
        // Booleans travel as the ints 1 or 0, and the reader takes any non-zero int as true.
        parcel.writeInt(if (isCoinsPrize) 1 else 0)
        parcel.writeInt(if (isTicketsPrize) 1 else 0)
        parcel.writeInt(if (isKeysPrize) 1 else 0)
        parcel.writeInt(if (isGiftBox) 1 else 0)
        // Each nullable int is written as a flag followed by its value, so a skillTier of 3
        // becomes 1, 3 and null becomes a lone 0. This keeps null and zero distinct.
        skillTier?.let { parcel.writeInt(1); parcel.writeInt(it); } ?: parcel.writeInt(0)
        parcel.writeInt(if (isFreebie) 1 else 0)
        parcel.writeInt(if (isVip) 1 else 0)
        parcel.writeInt(if (shouldShowFavourite) 1 else 0)
        redeemValueInTickets?.let { parcel.writeInt(1); parcel.writeInt(it); } ?: parcel.writeInt(0)
        exchangeValue.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The nested model appends its own fields straight into this parcel, so
                // ExchangeValueModel.CREATOR must read them back at this same position.
                it.writeToParcel(parcel, flags)
            }
        }
        redeemValueInKeys?.let { parcel.writeInt(1); parcel.writeInt(it); } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<BasicPrizeModel> {
        /**
         * Arguments are evaluated left to right, so each read follows the order that writeToParcel
         * used. A value is read only after a non-zero presence flag.
         */
        override fun createFromParcel(parcel: Parcel): BasicPrizeModel = BasicPrizeModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else ExchangeValueModel.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<BasicPrizeModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasicPrizeModel> = Creator()
    }
}
