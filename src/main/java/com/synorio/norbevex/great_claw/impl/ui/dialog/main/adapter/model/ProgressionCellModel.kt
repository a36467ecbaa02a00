/*
 * Describes one stage cell in the progression list. As a DiffItem it counts as the same item when
 * the stage numbers match, and as the same content when all fields are equal under data-class
 * equality. When the contents differ, it returns a Bundle holding only the changed reward flag and
 * progress. It is also Parcelable, with a fixed field order shared by writeToParcel and CREATOR.
 */
package com.synorio.norbevex.great_claw.impl.ui.dialog.main.adapter.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.great_claw.api.model.local.Reward
import diff.DiffItem

data class ProgressionCellModel(
    val missions: Int,
    val progress: Float,
    val stageNumber: Int,
    val rewards: List<Reward>,
    val isRewardApplied: Boolean,
    val isStageCompleted: Boolean,
    val isOverallFeatureInProgress: Boolean
) : DiffItem<ProgressionCellModel>, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressionCellModel> =
            object : Parcelable.Creator<ProgressionCellModel> {
                override fun createFromParcel(parcel: Parcel): ProgressionCellModel {
                    return ProgressionCellModel(
                        missions = parcel.readInt(),
                        progress = parcel.readFloat(),
                        stageNumber = parcel.readInt(),
                        rewards = buildList {
                            repeat(parcel.readInt()) {
                                // The rewards are read with this class's loader; !! throws if a
                                // null reward comes back.
                                add(parcel.readParcelable<Reward>(ProgressionCellModel::class.java.classLoader)!!)
                            }
                        },
                        isRewardApplied = parcel.readInt() != 0,
                        isStageCompleted = parcel.readInt() != 0,
                        isOverallFeatureInProgress = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<ProgressionCellModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun areItemsTheSame(other: ProgressionCellModel): Boolean {
        return stageNumber == other.stageNumber
    }

    override fun areContentsTheSame(other: ProgressionCellModel): Boolean {
        // Data-class equality compares all seven fields, including the rewards list.
        return other == this
    }

    /**
     * this is the old item and other the new one, so the Bundle holds the new values. For example,
     * progress 0.5f then 0.75f puts 0.75f under KEY_PROGRESS_CHANGED. If neither field changed,
     * the empty Bundle becomes null, so no payload is sent.
     */
    override fun getChangePayload(other: ProgressionCellModel): Any? {
        return Bundle().apply {
            compareBoolean(
                isRewardApplied,
                other.isRewardApplied,
                "KEY_REWARD_NOT_APPLIED_TO_APPLIED"
            )
            compareFloat(progress, other.progress, "KEY_PROGRESS_CHANGED")
        }.takeIf { !it.isEmpty }
    }

    private fun Bundle.compareBoolean(oldValue: Boolean?, newValue: Boolean, key: String) {
        if (oldValue != newValue) {
            // Only the new value is stored; whether the flag went to true or to false, it goes
            // under the same key.
            putBoolean(key, newValue)
        }
    }

    fun Bundle.compareFloat(oldValue: Float?, newValue: Float, key: String) {
        if (oldValue == null || oldValue != newValue) {
            putFloat(key, newValue)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order must match createFromParcel: missions, progress, stage, reward count and
     * rewards, then three flags.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(missions)
        writeFloat(progress)
        writeInt(stageNumber)
        writeInt(rewards.size)
        // writeParcelable stores each reward's class name along with it, which readParcelable
        // needs to rebuild it.
        rewards.forEach { writeParcelable(it, flags) }
        writeInt(if (isRewardApplied) 1 else 0)
        writeInt(if (isStageCompleted) 1 else 0)
        writeInt(if (isOverallFeatureInProgress) 1 else 0)
    }
}
