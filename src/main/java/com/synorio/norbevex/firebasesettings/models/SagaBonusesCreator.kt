/*
 * Restores SagaBonuses from a parcel and creates arrays of it filled with nulls.
 */
package com.synorio.norbevex.firebasesettings.models

import android.os.Parcel
import android.os.Parcelable

class SagaBonusesCreator : Parcelable.Creator<SagaBonuses> {
    override fun createFromParcel(parcel: Parcel): SagaBonuses {
        // Reads and discards the one int that writeToParcel wrote.
        parcel.readInt()
        return SagaBonuses()
    }

    override fun newArray(size: Int): Array<SagaBonuses?> {
        return arrayOfNulls(size)
    }
}
