/*
 * Lists the payment options, each with an integer code, and lets them pass through Android parcels
 * by constant name.
 */
package com.synorio.norbevex.ui.bluesnappurchasedetails

import android.os.Parcel
import android.os.Parcelable

enum class PaymentMethod(val code: Int) : Parcelable {
    GOOGLE_PAY(0),
    PAYPAL(1),
    CARD(2);

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The name is written rather than code, so createFromParcel must read it back with
        // valueOf.
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PaymentMethod {
            // The !! throws on a null string, and valueOf throws on an unknown name.
            return PaymentMethod.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentMethod?> = arrayOfNulls(size)
    }
}
