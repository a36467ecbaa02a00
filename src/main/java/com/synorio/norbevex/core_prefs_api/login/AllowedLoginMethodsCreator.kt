/*
 * Rebuilds AllowedLoginMethods from a Parcel for Android's Parcelable machinery.
 */
package com.synorio.norbevex.core_prefs_api.login

import android.os.Parcel
import android.os.Parcelable

class AllowedLoginMethodsCreator : Parcelable.Creator<AllowedLoginMethods> {
    /**
     * Reads four ints in the order writeToParcel wrote them; any nonzero value counts as true.
     */
    override fun createFromParcel(parcel: Parcel) =
        AllowedLoginMethods(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
    override fun newArray(size: Int) = arrayOfNulls<AllowedLoginMethods>(size)
}
