/*
 * Holds a queue-unlock flag, a list of rewards and a flag for whether this is a JalmeMex reward,
 * in a form Android can pass through a Parcel. writeToParcel writes the first flag, the reward
 * count, each reward, then the second flag, and createFromParcel reads them back in that same
 * order, so the two methods must change together.
 */
package com.synorio.norbevex.ui.lobby.model

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.util.dialogs.jalmemex.model.JalmeMexReward

data class JalmeMexRewardStateManagingModel(
    val shouldUnlockQueue: Boolean,
    val rewards:List<JalmeMexReward> = listOf(),
    val isJalmeMexReward : Boolean = false,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JalmeMexRewardStateManagingModel> = object : Parcelable.Creator<JalmeMexRewardStateManagingModel> {
            override fun createFromParcel(parcel: Parcel): JalmeMexRewardStateManagingModel {
                // Any nonzero int reads as true, matching the 1 or 0 written by writeToParcel.
                val shouldUnlockQueue = parcel.readInt() != 0
                // Rewards are stored as a count followed by each reward's own parcel data
                val count = parcel.readInt()
                val rewards = ArrayList<JalmeMexReward>(count)
                for (i in 0 until count) {
                    // The non-null assertion throws if a null reward comes back from the parcel.
                    rewards.add(parcel.readParcelable<JalmeMexReward>(JalmeMexReward::class.java.classLoader)!!)
                }
                // Read only after every reward, since writeToParcel writes this flag last.
                val isJalmeMexReward = parcel.readInt() != 0
                return JalmeMexRewardStateManagingModel(shouldUnlockQueue, rewards, isJalmeMexReward)
            }

            override fun newArray(size: Int): Array<JalmeMexRewardStateManagingModel?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0.
        out.writeInt((if(shouldUnlockQueue) 1 else 0))
        out.writeInt(rewards.size)
        for (reward in rewards) {
            out.writeParcelable(reward, flags)
        }
        out.writeInt((if(isJalmeMexReward) 1 else 0))
    }
}
