/*
 * Holds one reward payload in which each kind of reward is an optional field, and converts it to
 * local Reward objects or to a flat Parcel stream. toListOfReward walks the class's properties by
 * reflection, keeps those whose value on this instance is non-null, and maps each one by name to a
 * Reward subtype. writeToParcel and CREATOR.createFromParcel are a pair: the writer emits fields
 * in a fixed sequence, most preceded by a presence flag, and the reader consumes them in that same
 * sequence, so both must change together.
 */
package com.synorio.norbevex.great_claw.api.model.api

import android.os.Parcel
import android.os.Parcelable

import com.synorio.norbevex.great_claw.api.model.local.Reward

import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

data class RewardApiModel(
    val coins: Int?,
    val tickets: Int?,
    val keys: Int?,
    val skinId: String?,
    val prize: PrizeApiModel?,
    val personalFreeRounds: Int?,
    val happyHour: HappyHourApiModel?,
    val xpBoost: XpBoostApiModel?,
    val unlockTiers: TierApiModel?
) : Parcelable {

    // Turns every non-null property into its matching reward.
    fun toListOfReward() = RewardApiModel::class
        .memberProperties
        .filter { it.propertyNotNull() }
        .map { it.thisToRewardOrNull(this) }
        .filterNotNull()

    /**
     * Reads this property's value from the enclosing instance through its getter. The casts in
     * thisToRewardOrNull depend on the value being non-null, which propertyNotNull has already
     * checked.
     */
    private fun KProperty1<out RewardApiModel, *>.getPropertyValue(): Any? {
        return this.getter.call(this@RewardApiModel)
    }

    private fun KProperty1<out RewardApiModel, *>.propertyNotNull(): Boolean {
        return this.getter.call(this@RewardApiModel) != null
    }

    /**
     * Each branch compares against a property reference's name, so the labels cannot drift from
     * the declared properties. Any other property falls to else and returns null, which
     * filterNotNull then removes.
     */
    private fun KProperty1<out RewardApiModel, *>.thisToRewardOrNull(rewardApiModel: RewardApiModel): Reward? {
        return when (this.name) {
            RewardApiModel::coins.name -> Reward.CountableReward.Coins(
                this.getPropertyValue() as Int
            )
            RewardApiModel::tickets.name -> Reward.CountableReward.Tickets(
                this.getPropertyValue() as Int
            )
            RewardApiModel::keys.name -> Reward.CountableReward.Keys(
                this.getPropertyValue() as Int
            )
            RewardApiModel::personalFreeRounds.name -> Reward.CountableReward.FreeRounds(
                this.getPropertyValue() as Int
            )
            // Nested models are flattened into constructor arguments, so a prize with an id and an
            // image becomes Reward.Prize(id, image).
            RewardApiModel::prize.name -> {
                val prizeId = (this.getPropertyValue() as PrizeApiModel).id
                val prizeImage = (this.getPropertyValue() as PrizeApiModel).image
                Reward.Prize(prizeId, prizeImage)
            }
            RewardApiModel::skinId.name -> Reward.Skin(
                this.getPropertyValue() as String
            )

            // All timed rewards take a duration in minutes plus one value that depends on the
            // kind: a discount, a multiplier or an unlockedTierDelta.
            RewardApiModel::happyHour.name -> {
                val durationInMinutes = (this.getPropertyValue() as HappyHourApiModel)
                    .durationInMinutes
                val discount = (this.getPropertyValue() as HappyHourApiModel)
                    .discount
                Reward.TimedReward.HappyHour(durationInMinutes, discount)
            }
            RewardApiModel::xpBoost.name -> {
                val durationInMinutes = (this.getPropertyValue() as XpBoostApiModel)
                    .durationInMinutes
                val multiplier = (this.getPropertyValue() as XpBoostApiModel)
                    .multiplier
                Reward.TimedReward.XpBoost(durationInMinutes, multiplier)
            }
            RewardApiModel::unlockTiers.name -> {
                val durationInMinutes = (this.getPropertyValue() as TierApiModel)
                    .durationInMinutes
                val unlockedTierDelta = (this.getPropertyValue() as TierApiModel)
                    .unlockedTierDelta
                Reward.TimedReward.Tier(durationInMinutes, unlockedTierDelta)
            }

            else -> null
        }
    }

    /**
     * Each nullable Int or nested model is written as a 1/0 presence flag, followed by the value
     * only when it is present. For example, coins=5 and tickets=null write 1, 5, 0 before the keys
     * slot.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            if (coins == null) writeInt(0) else {
                writeInt(1)
                writeInt(coins)
            }
            if (tickets == null) writeInt(0) else {
                writeInt(1)
                writeInt(tickets)
            }
            if (keys == null) writeInt(0) else {
                writeInt(1)
                writeInt(keys)
            }
            // There is no flag here because writeString records null itself, which matches the
            // plain readString() in createFromParcel.
            writeString(skinId)
            if (prize == null) writeInt(0) else {
                writeInt(1)
                // Nested models write into the same parcel, so their fields sit inline between
                // this object's flags.
                prize.writeToParcel(this, flags)
            }
            if (personalFreeRounds == null) writeInt(0) else {
                writeInt(1)
                writeInt(personalFreeRounds)
            }
            if (happyHour == null) writeInt(0) else {
                writeInt(1)
                happyHour.writeToParcel(this, flags)
            }
            if (xpBoost == null) writeInt(0) else {
                writeInt(1)
                xpBoost.writeToParcel(this, flags)
            }
            if (unlockTiers == null) writeInt(0) else {
                writeInt(1)
                unlockTiers.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardApiModel> = object : Parcelable.Creator<RewardApiModel> {
            // Kotlin evaluates named arguments in the order they are written, and each condition's
            // flag readInt runs before its value readInt. This reproduces writeToParcel's sequence
            // exactly.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                RewardApiModel(
                    coins = if (readInt() == 0) null else readInt(),
                    tickets = if (readInt() == 0) null else readInt(),
                    keys = if (readInt() == 0) null else readInt(),
                    skinId = readString(),
                    prize = if (readInt() == 0) null else PrizeApiModel.CREATOR.createFromParcel(this),
                    personalFreeRounds = if (readInt() == 0) null else readInt(),
                    happyHour = if (readInt() == 0) null else HappyHourApiModel.CREATOR.createFromParcel(this),
                    xpBoost = if (readInt() == 0) null else XpBoostApiModel.CREATOR.createFromParcel(this),
                    unlockTiers = if (readInt() == 0) null else TierApiModel.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<RewardApiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
