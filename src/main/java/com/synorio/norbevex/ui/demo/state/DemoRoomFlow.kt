/*
 * Models the demo room's navigation states as a sealed hierarchy whose every subtype can be
 * written to and restored from a Parcel. Three singleton states carry no data. The data class
 * states carry a session id, and one of them also carries a flag for whether the low-balance
 * dialog led there. Each subtype writes its own fields and reads them back in the same order
 * through its own CREATOR.
 */
package com.synorio.norbevex.ui.demo.state

import android.os.Parcel
import android.os.Parcelable

sealed class DemoRoomFlow : Parcelable {
    object Idle : DemoRoomFlow() {
        @JvmField
        val CREATOR: Parcelable.Creator<Idle> = object : Parcelable.Creator<Idle> {
            override fun createFromParcel(parcel: Parcel): Idle {
                // The placeholder int that writeToParcel wrote is consumed here so the read
                // position stays aligned with what was written, and the singleton itself is
                // returned so only one instance ever exists.
                parcel.readInt()
                return Idle
            }

            override fun newArray(size: Int): Array<Idle?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a placeholder 1, and the value is never inspected, only skipped on read.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    object FullGameAccessUnlocked : DemoRoomFlow() {
        @JvmField
        val CREATOR: Parcelable.Creator<FullGameAccessUnlocked> = object : Parcelable.Creator<FullGameAccessUnlocked> {
            override fun createFromParcel(parcel: Parcel): FullGameAccessUnlocked {
                parcel.readInt()
                return FullGameAccessUnlocked
            }

            override fun newArray(size: Int): Array<FullGameAccessUnlocked?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    object Finished : DemoRoomFlow() {
        @JvmField
        val CREATOR: Parcelable.Creator<Finished> = object : Parcelable.Creator<Finished> {
            override fun createFromParcel(parcel: Parcel): Finished {
                parcel.readInt()
                return Finished
            }

            override fun newArray(size: Int): Array<Finished?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * The nullable id is written as-is, so a null id round-trips as null.
     */
    data class LowBalance(val gameSessionId: String?) : DemoRoomFlow() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(gameSessionId)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on LowBalance that
         * points at this companion.
         */
        companion object CREATOR : Parcelable.Creator<LowBalance> {
            override fun createFromParcel(parcel: Parcel): LowBalance {
                return LowBalance(
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<LowBalance?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class NorbevexUnlimited(
        val fromDemoLowBalanceDialog: Boolean,
        val gameSessionId: String?
    ) : DemoRoomFlow() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The boolean travels as an int, 1 for true and 0 for false, and reading treats any
            // nonzero value as true.
            parcel.writeInt(if (fromDemoLowBalanceDialog) 1 else 0)
            parcel.writeString(gameSessionId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<NorbevexUnlimited> {
            override fun createFromParcel(parcel: Parcel): NorbevexUnlimited {
                return NorbevexUnlimited(
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<NorbevexUnlimited?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class WinnersOffer(val gameSessionId: String) : DemoRoomFlow() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(gameSessionId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WinnersOffer> {
            override fun createFromParcel(parcel: Parcel): WinnersOffer {
                return WinnersOffer(
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<WinnersOffer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
