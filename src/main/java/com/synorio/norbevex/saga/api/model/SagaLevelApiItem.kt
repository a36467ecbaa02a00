/*
 * Describes one saga level and serializes it field by field, delegating the state and milestone
 * reward to their own parcel code. The nullable reward and the nullable Boolean are each preceded
 * by a 0/1 presence flag, so the read order in createFromParcel must match writeToParcel exactly.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

data class SagaLevelApiItem(
    val id: String,
    val level: Int,
    val state: SagaLevelState,
    val availableMoves: Int,
    val prizesToWin: Int,
    val milestoneReward: MilestoneReward? = null,
    val isFinal: Boolean? = null,
    val description: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SagaLevelApiItem> {
        override fun createFromParcel(source: Parcel): SagaLevelApiItem{
            val id = source.readString()!!
            val level = source.readInt()
            // State occupies one string slot holding its enum name.
            val state = SagaLevelState.CREATOR.createFromParcel(source)
            val availableMoves = source.readInt()
            val prizesToWin = source.readInt()
            val milestoneReward = if(source.readInt() == 0) null
                else MilestoneReward.CREATOR.createFromParcel(source)
            // Two ints when present, the flag 1 and then the value, so false is written as 1, 0;
            // null is a single 0.
            val isFinal: Boolean? = if(source.readInt() == 0) null
                else source.readInt() != 0
            // Written without a flag; readString returns null when a null string was written.
            val description = source.readString()
            return SagaLevelApiItem(id,level,state,availableMoves,prizesToWin,milestoneReward,isFinal,description)
        }

        override fun newArray(size: Int) = arrayOfNulls<SagaLevelApiItem>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(level)
        state.writeToParcel(dest,flags)
        dest.writeInt(availableMoves)
        dest.writeInt(prizesToWin)
        if(milestoneReward==null) dest.writeInt(0) else {
            dest.writeInt(1)
            milestoneReward.writeToParcel(dest, flags)
        }
        if(isFinal==null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if(isFinal) 1 else 0)
        }
        dest.writeString(description)
    }

}
