/*
 * Models the out-of-keys dialog's state as a parcelable sealed hierarchy: an Error singleton, or a
 * Loaded value that carries the offered key amount, an optional way to get keys and an optional
 * recharge outcome. Each subtype writes its fields to a Parcel, and its CREATOR reads them back in
 * the same order, so the writer and reader must change together. The singletons write a
 * placeholder int that their creators read and discard before returning the same instance.
 */
package com.synorio.norbevex.util.dialogs.cylarix

import android.os.Parcel
import android.os.Parcelable

sealed class CylaRixDialogState : Parcelable {
    object Error : CylaRixDialogState() {

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Error> {
            // Consumes the placeholder int written by writeToParcel so the parcel position stays
            // aligned, then returns the one Error instance.
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                readInt()
                Error
            }
            override fun newArray(size: Int) = arrayOfNulls<Error>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(1)
        }
    }

    data class Loaded(
        val keysAmount: Int = 0,
        val receiveKeysAction: ReceiveKeysAction? = null,
        val isRechargeSuccessful: Boolean? = null
    ) : CylaRixDialogState() {

        @Suppress("unused")
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Loaded> {
                override fun createFromParcel(parcel: Parcel) = parcel.run {
                    // Reads in the exact order writeToParcel writes: keysAmount, the nested action
                    // (possibly null), then the flag and optional value. For example, false is
                    // stored as 1,0 and read back as false, while null is stored as a lone 0.
                    Loaded(
                        readInt(),
                        readParcelable(Loaded::class.java.classLoader),
                        if (readInt() == 0) null else readInt() != 0
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<Loaded>(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(keysAmount)
            // writeParcelable stores the concrete class name, so readParcelable with Loaded's
            // class loader can find the matching ReceiveKeysAction CREATOR.
            writeParcelable(receiveKeysAction, flags)
            // A single 0 marks a missing value; otherwise 1 is followed by the value itself
            if (isRechargeSuccessful == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isRechargeSuccessful) 1 else 0)
            }
        }

        /**
         * The ways offered to get keys: paying a given number of coins, or watching a video.
         */
        sealed class ReceiveKeysAction : Parcelable {
            data class PayWithCoins(val coinsAmount: Int) : ReceiveKeysAction() {
                @Suppress("unused")
                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<PayWithCoins> {
                        override fun createFromParcel(parcel: Parcel) = parcel.run {
                            PayWithCoins(readInt())
                        }

                        override fun newArray(size: Int) = arrayOfNulls<PayWithCoins>(size)
                    }
                }

                override fun describeContents() = 0
                override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
                    writeInt(coinsAmount)
                }
            }

            object WatchVideo : ReceiveKeysAction() {
                @Suppress("unused")
                @JvmField
                val CREATOR = object : Parcelable.Creator<WatchVideo> {
                    override fun createFromParcel(parcel: Parcel) = parcel.run {
                        readInt()
                        WatchVideo
                    }

                    override fun newArray(size: Int) = arrayOfNulls<WatchVideo>(size)
                }

                override fun describeContents() = 0
                /**
                 * Writes a placeholder so the stream is not empty; the creator reads it and
                 * ignores it.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
                    writeInt(1)
                }
            }
        }
    }
}
