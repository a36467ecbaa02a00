/*
 * Models how a reward claim ended: either the Idle singleton or a result carrying a
 * RewardDialogDataModel, and both can be written to a Parcel. The two variants write different
 * layouts with no tag between them, so the reader must use the CREATOR of the variant that was
 * written.
 */
package com.synorio.norbevex.util.dialogs.reward

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.util.dialogs.reward.model.RewardDialogDataModel

sealed class RewardDialogClaimFinished: Parcelable{

    object Idle : RewardDialogClaimFinished(), Parcelable{
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The marker int is the whole payload, and createFromParcel reads it back so the
            // parcel position stays aligned.
            dest.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<Idle> {
            override fun createFromParcel(parcel: Parcel): Idle {
                parcel.readInt()
                // Returns the existing object, so identity checks against Idle still hold after a
                // round trip.
                return Idle
            }

            override fun newArray(size: Int): Array<Idle?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class WithResult(val rewardModel: RewardDialogDataModel) : RewardDialogClaimFinished(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            rewardModel.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WithResult> {
            override fun createFromParcel(parcel: Parcel): WithResult {
                return WithResult(RewardDialogDataModel.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<WithResult?> {
                return arrayOfNulls(size)
            }
        }

    }
}
