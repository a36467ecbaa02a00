/*
 * Holds a mission-progress response (feature flag, availability end, total missions completed,
 * stage list), moves it through a Parcel, and converts it to the local IxnoDorModel.
 * toIxnoDorModel maps each stage through toStageList, which asks getCompletedMissions how much of
 * the overall completed count falls inside that stage. Nullable fields are written as a 0/1
 * presence int followed by the value, so the Parcel constructor must read them in exactly the same
 * order.
 */
package com.synorio.norbevex.great_claw.api.model.api

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.great_claw.api.model.local.IxnoDorModel
import com.synorio.norbevex.great_claw.api.model.local.StageModel

data class IxnoDorProgressResponse(
    val isFeatureAvailable: Boolean,
    val availableTill: Long?,
    val missionsCompleted: Int?,
    val stages: List<StageApiModel>?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readLong()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() != 0) {
            val stageCount = parcel.readInt()
            mutableListOf<StageApiModel>().apply {
                for (i in 0 until stageCount) {
                    this += StageApiModel.CREATOR.createFromParcel(parcel)
                }
            }
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isFeatureAvailable) 1 else 0)
        if (availableTill == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(availableTill)
        }
        if (missionsCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(missionsCompleted)
        }
        if (stages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stages.size)
            stages.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Walks stages 0..index and keeps a running total of their missions. A stage whose running
     * total stays within missionsCompleted counts as full and records that total. The first stage
     * past it gets the leftover, and later stages get 0. The value from the last walked stage is
     * returned. Example: missions [3,4,5] with missionsCompleted 5 gives 3, then 5-3=2, then 0.
     */
    private fun getCompletedMissions(stageList: List<StageApiModel>, index: Int): Int {
        val totalCompletedMissions = missionsCompleted ?: 0

        var totalMissions = 0
        var startCalculation = 0
        var completedMissions = 0

        stageList.createSubListByIndex(index).forEachIndexed { i, stageDataModel ->
            totalMissions += getStageMissionsByIndex(i)

            when {
                // The first stage has no earlier total to subtract, so a partial count is taken
                // directly.
                index == 0 && totalCompletedMissions < stageDataModel.missions -> {
                    completedMissions = totalCompletedMissions
                }
                totalMissions <= totalCompletedMissions -> {
                    completedMissions = stageDataModel.missions
                    startCalculation = totalMissions
                }
                startCalculation != 0 -> {
                    completedMissions = totalCompletedMissions - startCalculation
                    startCalculation = 0
                }
                else -> {
                    completedMissions = 0
                }
            }
        }

        return completedMissions
    }

    /**
     * The index comes from mapIndexed over the same list, so index + 1 never exceeds its size.
     */
    private fun List<StageApiModel>.createSubListByIndex(index: Int) = this.subList(0, index + 1)

    /**
     * Reads from the stages property rather than the walked list. toStageList passes stages
     * itself, so the two match.
     */
    private fun getStageMissionsByIndex(index: Int) = stages?.get(index)?.missions ?: 0

    private fun toStageList(stageList: List<StageApiModel>?): List<StageModel> = stageList?.mapIndexed { index, stageApiModel ->
        val stageCompletedMissions = getCompletedMissions(stageList, index)
        // Stage numbers are 1-based, and a stage counts as completed only when its share equals
        // its mission count.
        StageModel(
            number = index + 1,
            missionsCount = stageApiModel.missions,
            rewards = stageApiModel.rewards?.toListOfReward() ?: emptyList(),
            isRewardApplied = stageApiModel.isRewardApplied,
            isCompleted = stageCompletedMissions == stageApiModel.missions,
            completedMissionsCount = stageCompletedMissions
        )
    } ?: emptyList()

    /**
     * Null values become 0 or an empty list in the local model.
     */
    fun toIxnoDorModel(): IxnoDorModel = IxnoDorModel(
        isFeatureAvailable = isFeatureAvailable,
        availableTill = availableTill ?: 0,
        stages = toStageList(stages),
        completedMissions = missionsCompleted ?: 0
    )

    companion object CREATOR : Parcelable.Creator<IxnoDorProgressResponse> {
        override fun createFromParcel(parcel: Parcel): IxnoDorProgressResponse {
            return IxnoDorProgressResponse(parcel)
        }

        override fun newArray(size: Int): Array<IxnoDorProgressResponse?> {
            return arrayOfNulls(size)
        }
    }
}
