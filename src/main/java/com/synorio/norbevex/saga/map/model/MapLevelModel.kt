/*
 * Holds one saga map level, either passed field by field or copied from a SagaLevelApiItem, and
 * reduces its optional milestone reward to a single amount and a typed prize. It is Parcelable:
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order,
 * with an int presence flag before milestoneReward and isFinal.
 */
package com.synorio.norbevex.saga.map.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.synorio.norbevex.saga.api.model.MilestoneReward
import com.synorio.norbevex.saga.api.model.SagaLevelApiItem
import com.synorio.norbevex.saga.api.model.SagaLevelState
import com.synorio.norbevex.saga.common.models.RewardPrizeType
import zj.JsonKey

@Keep
data class MapLevelModel(
    @field:JsonKey("id")
    val levelId: String,
    @field:JsonKey("level")
    val levelNumber: Int,
    val state: SagaLevelState,
    val availableMoves: Int,
    val prizesToWin: Int,
    val milestoneReward: MilestoneReward? = null,
    val isFinal: Boolean? = null,
    val levelDescription: String? = null
) : Parcelable {

    /**
     * Takes the first non-null of coins, hearts and tickets, in that order; for example, a
     * milestone with null coins and 3 hearts gives 3.
     */
    val reward: Int?
        get() {
            return when {
                milestoneReward != null && milestoneReward.coins != null -> milestoneReward.coins
                milestoneReward != null && milestoneReward.hearts != null -> milestoneReward.hearts
                milestoneReward != null && milestoneReward.tickets != null -> milestoneReward.tickets
                else -> null
            }
        }

    /**
     * Uses the same precedence as reward, so the prize type always matches the amount that reward
     * returns.
     */
    val rewardInType: RewardPrizeType?
        get() {
            return when {
                milestoneReward != null && milestoneReward.coins != null -> RewardPrizeType.Coins(milestoneReward.coins)
                milestoneReward != null && milestoneReward.hearts != null -> RewardPrizeType.Hearts(milestoneReward.hearts)
                milestoneReward != null && milestoneReward.tickets != null -> RewardPrizeType.Tickets(milestoneReward.tickets)
                else -> null
            }
        }

    /**
     * Any milestone reward marks a boss level, even one whose three amounts are all null.
     */
    fun isBossLevel(): Boolean {
        return milestoneReward != null
    }

    /**
     * A null isFinal counts as false, and a final level whose milestone carries no amount is not
     * grand.
     */
    fun isGrand(): Boolean = isFinal == true && reward != null

    constructor(sagaLevelAPIItem: SagaLevelApiItem) : this(
        sagaLevelAPIItem.id,
        sagaLevelAPIItem.level,
        sagaLevelAPIItem.state,
        sagaLevelAPIItem.availableMoves,
        sagaLevelAPIItem.prizesToWin,
        sagaLevelAPIItem.milestoneReward,
        sagaLevelAPIItem.isFinal,
        sagaLevelAPIItem.description,
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * state and milestoneReward write their own fields inline, so their CREATORs read them back at
     * the same position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(levelId)
        out.writeInt(levelNumber)
        state.writeToParcel(out, flags)
        out.writeInt(availableMoves)
        out.writeInt(prizesToWin)

        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (milestoneReward == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            milestoneReward.writeToParcel(out, flags)
        }

        if (isFinal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an int after its presence flag, so the reader sees two
            // ints: 1 then 0 for false.
            out.writeInt(if (isFinal) 1 else 0)
        }

        // writeString accepts null, so the description needs no presence flag.
        out.writeString(levelDescription)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MapLevelModel> {
            override fun createFromParcel(parcel: Parcel): MapLevelModel {
                return MapLevelModel(
                    parcel.readString()!!,
                    parcel.readInt(),
                    SagaLevelState.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else MilestoneReward.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<MapLevelModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
