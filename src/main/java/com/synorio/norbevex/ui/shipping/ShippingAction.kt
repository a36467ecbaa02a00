/*
 * Lists the shipping flow actions and lets them travel in a Parcel, written as the constant's name
 * and read back by name lookup.
 */
package com.synorio.norbevex.ui.shipping

import android.os.Parcel
import android.os.Parcelable

enum class ShippingAction : Parcelable {
    DEFAULT,
    BECOME_VIP_FOR_EXCHANGE,
    BECOME_VIP_FOR_CLAIM,
    FILL_ADDRESS_FOR_CLAIM,
    LOGIN_FOR_CLAIM,

    /** Exchange every prize on the list; resumed after a purchase. */
    EXCHANGE_ALL,

    /** Select a single prize; resumed after a purchase. */
    SELECT_PRIZE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Because the name is stored, reordering constants leaves the value read back unchanged,
        // while renaming one does not.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingAction> = ShippingActionCreator()
    }

    class ShippingActionCreator : Parcelable.Creator<ShippingAction> {
        override fun createFromParcel(parcel: Parcel): ShippingAction {
            // valueOf throws IllegalArgumentException for a name with no matching constant, and
            // the !! throws if the string read is null.
            return ShippingAction.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShippingAction?> {
            return arrayOfNulls(size)
        }
    }
}
