/*
 * Wraps a list of soft-currency store entries so the whole list can travel in one Parcel, written
 * as a size prefix followed by each entry through its own writeToParcel.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

data class SagaStoreSoftCurrencyAPIModelList(
    val items: List<SagaStoreSoftCurrencyAPIModel>
) : Parcelable {

    /**
     * The leading count sizes the list, and each element is then read in turn; an empty list is
     * stored as just 0.
     */
    private constructor(parcel: Parcel) : this(
        items = List(parcel.readInt()) { SagaStoreSoftCurrencyAPIModel.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SagaStoreSoftCurrencyAPIModelList> {
        override fun createFromParcel(parcel: Parcel): SagaStoreSoftCurrencyAPIModelList {
            return SagaStoreSoftCurrencyAPIModelList(parcel)
        }

        override fun newArray(size: Int): Array<SagaStoreSoftCurrencyAPIModelList?> {
            return arrayOfNulls(size)
        }
    }
}
