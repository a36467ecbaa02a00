/*
 * Events that a demo winner-offer dialog can emit, made Parcelable by hand. Four subtypes are
 * stateless singleton objects: writeToParcel writes a single int 1 for each of them, and each
 * CREATOR reads and discards that int before returning the same instance. The one data subtype
 * hands its body to ShippingPaymentModel, writing and reading it with that class's own methods.
 * writeToParcel records no subtype tag, so which event comes back depends entirely on which
 * subtype's CREATOR reads the parcel.
 */
package com.synorio.norbevex.ui.demo.dialogs.winner_offer.data

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.ui.shipping.ShippingPaymentModel

sealed class DemoWinnersOfferDialogEvent : Parcelable {
    object OnAddressRequired : DemoWinnersOfferDialogEvent() {
        @JvmField
        val CREATOR: Parcelable.Creator<OnAddressRequired> = object : Parcelable.Creator<OnAddressRequired> {
            override fun createFromParcel(parcel: Parcel): OnAddressRequired {
                // Consumes the placeholder int written by writeToParcel so the parcel position
                // ends where the write ended; skipping this read would shift every later read by
                // one int.
                parcel.readInt()
                return OnAddressRequired
            }

            override fun newArray(size: Int): Array<OnAddressRequired?> = arrayOfNulls(size)
        }
    }

    data class OnShippingOrderCreatedSuccessfully(
        val shippingPaymentModel: ShippingPaymentModel
    ) : DemoWinnersOfferDialogEvent() {
        /**
         * A companion object named CREATOR serves as this subtype's Parcelable.Creator. It reads
         * exactly what shippingPaymentModel.writeToParcel wrote, with no extra marker before it.
         */
        companion object CREATOR : Parcelable.Creator<OnShippingOrderCreatedSuccessfully> {
            override fun createFromParcel(parcel: Parcel): OnShippingOrderCreatedSuccessfully {
                return OnShippingOrderCreatedSuccessfully(
                    shippingPaymentModel = ShippingPaymentModel.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<OnShippingOrderCreatedSuccessfully?> = arrayOfNulls(size)
        }
    }

    object OnUserUpdated : DemoWinnersOfferDialogEvent() {
        @JvmField
        val CREATOR: Parcelable.Creator<OnUserUpdated> = object : Parcelable.Creator<OnUserUpdated> {
            override fun createFromParcel(parcel: Parcel): OnUserUpdated {
                parcel.readInt()
                return OnUserUpdated
            }

            override fun newArray(size: Int): Array<OnUserUpdated?> = arrayOfNulls(size)
        }
    }

    object OnErrorOccurred : DemoWinnersOfferDialogEvent() {
        @JvmField
        val CREATOR: Parcelable.Creator<OnErrorOccurred> = object : Parcelable.Creator<OnErrorOccurred> {
            override fun createFromParcel(parcel: Parcel): OnErrorOccurred {
                parcel.readInt()
                return OnErrorOccurred
            }

            override fun newArray(size: Int): Array<OnErrorOccurred?> = arrayOfNulls(size)
        }
    }

    object OnLoginRequired : DemoWinnersOfferDialogEvent() {
        @JvmField
        val CREATOR: Parcelable.Creator<OnLoginRequired> = object : Parcelable.Creator<OnLoginRequired> {
            override fun createFromParcel(parcel: Parcel): OnLoginRequired {
                parcel.readInt()
                return OnLoginRequired
            }

            override fun newArray(size: Int): Array<OnLoginRequired?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Object subtypes write only the constant 1, which their creators read back and drop. The data
     * subtype writes just the shipping model's fields, so this branch and its CREATOR must stay in
     * step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (this) {
            is OnAddressRequired -> dest.writeInt(1)
            is OnUserUpdated -> dest.writeInt(1)
            is OnErrorOccurred -> dest.writeInt(1)
            is OnLoginRequired -> dest.writeInt(1)
            is OnShippingOrderCreatedSuccessfully -> shippingPaymentModel.writeToParcel(dest, flags)
        }
    }
}
