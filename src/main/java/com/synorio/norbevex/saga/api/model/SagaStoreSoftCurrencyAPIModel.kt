/*
 * Carries one soft-currency store entry across an Android Parcel. writeToParcel writes the fields
 * in a fixed order, and the private Parcel constructor, reached through CREATOR, reads them back
 * in that same order, so the two must change together. The nullable pos is stored behind an int
 * presence flag. Both SagaCurrency fields are nested inline using SagaCurrency's own writer and
 * creator.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

data class SagaStoreSoftCurrencyAPIModel(
    val id: String,
    val name: String,
    val pos: Int? = null,
    val price: Int,
    val currency: SagaCurrency,
    val exchangeToCurrency: SagaCurrency,
    val exchangeToQuantity: Int = 0
) : Parcelable {

    /**
     * Reads must follow writeToParcel exactly: pos = 5 is stored as 1, 5, and a null pos as a lone
     * 0. A null id or name string makes !! throw.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        name = parcel.readString()!!,
        pos = parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        price = parcel.readInt(),
        currency = SagaCurrency.CREATOR.createFromParcel(parcel),
        exchangeToCurrency = SagaCurrency.CREATOR.createFromParcel(parcel),
        exchangeToQuantity = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // presence flag, followed by the value when set
        if (pos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pos)
        }
        parcel.writeInt(price)
        currency.writeToParcel(parcel, flags)
        exchangeToCurrency.writeToParcel(parcel, flags)
        parcel.writeInt(exchangeToQuantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SagaStoreSoftCurrencyAPIModel> {
        override fun createFromParcel(parcel: Parcel): SagaStoreSoftCurrencyAPIModel {
            return SagaStoreSoftCurrencyAPIModel(parcel)
        }

        override fun newArray(size: Int): Array<SagaStoreSoftCurrencyAPIModel?> {
            return arrayOfNulls(size)
        }
    }
}
