/*
 * Holds the feature's availability, its stages and the completed mission count, and derives the
 * claimable, current and remaining stage values from the stage list on each access. Stages are
 * parcelled as a count followed by each stage's own fields, then read back through StageModel's
 * creator.
 */
package com.synorio.norbevex.great_claw.api.model.local

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class IxnoDorModel(
    val isFeatureAvailable: Boolean,
    val availableTill: Long,
    val stages: List<StageModel>,
    val completedMissions: Int
) : Parcelable {

    val amountOfClaimableStages: Int
        get() = stages.count { it.isCompleted && it.isRewardApplied != true }

    /**
     * Example: for stages [done, done, incomplete with progress 0], the first incomplete stage has
     * no progress, so the second stage is returned. The result is null when no stage has started
     * and none is completed.
     */
    val currentStage: StageModel?
        get() = firstIncompleteStage.let { stage ->
            val lastCompletedStage = stages.findLast { it.isCompleted }

            if (stage != null && stage.normalizedProgress > 0f) stage
            else lastCompletedStage
        }

    val firstIncompleteStage: StageModel?
        get() = stages.firstOrNull { !it.isCompleted }

    val remainingStages: Int
        get() = stages.count { !it.isCompleted }.takeIf { it >= 0 } ?: 0

    val isGrandPrizeClaimed: Boolean
        get() = stages.lastOrNull()?.isRewardApplied == true

    /**
     * The result is 0 for a null number and for a number that matches no stage, as well as for a
     * match on the first stage.
     */
    fun getStageIndexByStageNumber(index: Int?): Int {
        return stages.indexOfFirst { it.number == index }.takeIf { it >= 0 } ?: 0
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(if (isFeatureAvailable) 1 else 0)
            writeLong(availableTill)
            // The element count precedes the stages
            writeInt(stages.size)
            // Each stage writes its fields directly, with no class name, so the reader must know
            // that every element is a StageModel.
            stages.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(completedMissions)
        }
    }

    companion object CREATOR : Parcelable.Creator<IxnoDorModel> {
        override fun createFromParcel(inParcel: Parcel): IxnoDorModel = IxnoDorModel(
            isFeatureAvailable = inParcel.readInt() != 0,
            availableTill = inParcel.readLong(),
            stages = MutableList(inParcel.readInt()) { parcelableCreator<StageModel>().createFromParcel(inParcel) },
            completedMissions = inParcel.readInt()
        )

        override fun newArray(size: Int): Array<IxnoDorModel?> = arrayOfNulls(size)
    }
}
