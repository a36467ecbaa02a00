/*
 * Models three exclusive widget states as a sealed hierarchy that is written to and restored from
 * an Android Parcel by hand: inactive, loaded with a deadline and progress, and finished. Each
 * subtype pairs writeToParcel with a CREATOR that must read the same fields in the same order. The
 * inactive singleton writes a single int marker.
 */
package com.synorio.norbevex.great_claw.impl.ui.widget.model

import android.os.Parcel
import android.os.Parcelable

sealed class IxnoDorWidgetState : Parcelable {

    object Inactive : IxnoDorWidgetState() {

        @Suppress("CREATOR_MISSING_ON_PARCELABLE")
        @JvmField
        val CREATOR: Parcelable.Creator<Inactive?> =
            object : Parcelable.Creator<Inactive?> {
                public override fun createFromParcel(parcel: Parcel): Inactive? {
                    // Reads the marker int so the parcel position moves past this object's bytes.
                    // The value is ignored, and the same singleton is always returned.
                    parcel.readInt()
                    return Inactive
                }

                public override fun newArray(size: Int): Array<Inactive?> {
                    return arrayOfNulls(size)
                }
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // The singleton has no state; a marker value is written instead.
            dest.writeInt(1)
        }
    }

    data class Loaded(
        val availableTill: Long,
        val stageProgress: Float,
        val amountOfClaimableStages: Int,
    ) : IxnoDorWidgetState() {

        @Suppress("CREATOR_MISSING_ON_PARCELABLE")
        public companion object CREATOR : Parcelable.Creator<Loaded?> {
            public override fun createFromParcel(parcel: Parcel): Loaded? {
                // Reads must follow the write order in writeToParcel: long, then float, then int.
                // If either side is reordered, the values are mixed up.
                return Loaded(
                    parcel.readLong(),
                    parcel.readFloat(),
                    parcel.readInt(),
                )
            }

            public override fun newArray(size: Int): Array<Loaded?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeLong(availableTill)
            dest.writeFloat(stageProgress)
            dest.writeInt(amountOfClaimableStages)
        }
    }

    /**
     * stageProgress defaults to 1f. amountOfClaimableStages has no default, so a caller relying on
     * the default must pass amountOfClaimableStages by name.
     */
    data class Finished(
        val stageProgress: Float = 1f,
        val amountOfClaimableStages: Int,
    ) : IxnoDorWidgetState() {

        @Suppress("CREATOR_MISSING_ON_PARCELABLE")
        public companion object CREATOR : Parcelable.Creator<Finished?> {
            public override fun createFromParcel(parcel: Parcel): Finished? {
                // Both fields are restored by position in the float-then-int order written below.
                // A defaulted 1f round-trips like any other value.
                return Finished(
                    parcel.readFloat(),
                    parcel.readInt(),
                )
            }

            public override fun newArray(size: Int): Array<Finished?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeFloat(stageProgress)
            dest.writeInt(amountOfClaimableStages)
        }
    }
}
