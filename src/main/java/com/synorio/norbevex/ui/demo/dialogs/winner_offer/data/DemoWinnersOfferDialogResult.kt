/*
 * Outcomes of the demo winner-offer dialog: idle, or closed after a successful payment, a failed
 * payment, no purchase, or an error. All five subtypes are stateless singletons, so parceling one
 * is a single int 1 written by writeToParcel, then read and discarded by that subtype's CREATOR,
 * which returns the shared instance. No tag is written, so the subtype that comes back depends on
 * which CREATOR reads the parcel.
 */
package com.synorio.norbevex.ui.demo.dialogs.winner_offer.data

import android.os.Parcel
import android.os.Parcelable

sealed class DemoWinnersOfferDialogResult : Parcelable {
    object Idle : DemoWinnersOfferDialogResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<Idle> = object : Parcelable.Creator<Idle> {
            override fun createFromParcel(parcel: Parcel): Idle {
                // Reading the int keeps the parcel position aligned with the single int that was
                // written. The value itself is ignored, so any int read here still restores Idle.
                parcel.readInt()
                return Idle
            }

            override fun newArray(size: Int): Array<Idle?> = arrayOfNulls(size)
        }
    }

    object ClosedWithSuccessfulPayment : DemoWinnersOfferDialogResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<ClosedWithSuccessfulPayment> =
            object : Parcelable.Creator<ClosedWithSuccessfulPayment> {
                override fun createFromParcel(parcel: Parcel): ClosedWithSuccessfulPayment {
                    parcel.readInt()
                    return ClosedWithSuccessfulPayment
                }

                override fun newArray(size: Int): Array<ClosedWithSuccessfulPayment?> = arrayOfNulls(size)
            }
    }

    object ClosedWithError : DemoWinnersOfferDialogResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<ClosedWithError> = object : Parcelable.Creator<ClosedWithError> {
            override fun createFromParcel(parcel: Parcel): ClosedWithError {
                parcel.readInt()
                return ClosedWithError
            }

            override fun newArray(size: Int): Array<ClosedWithError?> = arrayOfNulls(size)
        }
    }

    object ClosedWithoutPurchase : DemoWinnersOfferDialogResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<ClosedWithoutPurchase> = object : Parcelable.Creator<ClosedWithoutPurchase> {
            override fun createFromParcel(parcel: Parcel): ClosedWithoutPurchase {
                parcel.readInt()
                return ClosedWithoutPurchase
            }

            override fun newArray(size: Int): Array<ClosedWithoutPurchase?> = arrayOfNulls(size)
        }
    }

    object ClosedWithErrorPayment : DemoWinnersOfferDialogResult() {
        @JvmField
        val CREATOR: Parcelable.Creator<ClosedWithErrorPayment> = object : Parcelable.Creator<ClosedWithErrorPayment> {
            override fun createFromParcel(parcel: Parcel): ClosedWithErrorPayment {
                parcel.readInt()
                return ClosedWithErrorPayment
            }

            override fun newArray(size: Int): Array<ClosedWithErrorPayment?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because none of the subtypes hold file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every branch writes the same int 1, so the bytes alone cannot tell the subtypes apart;
     * identity comes from the CREATOR chosen at read time. For example, ClosedWithError written
     * here and read with Idle.CREATOR would come back as Idle.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (this) {
            is ClosedWithSuccessfulPayment -> dest.writeInt(1)
            is ClosedWithError -> dest.writeInt(1)
            is ClosedWithoutPurchase -> dest.writeInt(1)
            is ClosedWithErrorPayment -> dest.writeInt(1)
            is Idle -> dest.writeInt(1)
        }
    }
}
