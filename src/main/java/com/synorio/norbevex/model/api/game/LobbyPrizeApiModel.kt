/*
 * Holds one lobby prize as received from the API and lets it travel through Android Parcels.
 * writeToParcel and the Creator must agree field by field: strings are written as they are, each
 * nullable number is preceded by an int marker (0 for null, 1 for present), the nested flags
 * object is written by its own writeToParcel, and gameCostInFreePlay comes last. Equality and
 * hashing use only prizeId, so two copies with different costs or flags count as one entry in sets
 * and maps. machineFlags projects four of the flags onto MachineFlagsModel each time it is read.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.feature.machine.api.MachineFlagsModel

data class LobbyPrizeApiModel(
    val prizeId: String,
    val image: String?,
    val animatedImage: String?,
    val shortName: String?,
    val prizeSkillTier: Int?,
    val cost: Int?,
    val originalCost: Int?,
    val availableFrom: Long?,
    val availableTill: Long?,
    val gameStock: Int?,
    val gameCostInKeys: Int?,
    val keysReward: Int?,
    val flags: LobbyPrizeFlagsApiModel,
    val gameCostInFreePlay: Int,
) : Parcelable {

    // Two prizes are the same when their ids match.
    override fun equals(other: Any?): Boolean {
        return other is LobbyPrizeApiModel && other.prizeId == prizeId
    }

    override fun hashCode(): Int {
        return prizeId.hashCode()
    }

    /**
     * Built anew on each access from the vip, coming-soon, hidden and exclusive flags, passed by
     * position in that order; isNew, isLocked and isGoldenGiftBox are not carried over.
     */
    val machineFlags: MachineFlagsModel
        get() = MachineFlagsModel(
            flags.isVip,
            flags.isComingSoon,
            flags.isHidden,
            flags.isExclusive,
        )

    class Creator : Parcelable.Creator<LobbyPrizeApiModel> {
        override fun createFromParcel(source: Parcel): LobbyPrizeApiModel {
            // Reads in exactly the order writeToParcel writes. For each nullable number the marker
            // is read first and the value only when the marker is nonzero: for cost, the ints 1
            // then 500 give 500, while a lone 0 gives null and consumes nothing more. prizeId is
            // asserted non-null with !!, so a parcel holding null there throws.
            return LobbyPrizeApiModel(
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                LobbyPrizeFlagsApiModel.CREATOR.createFromParcel(source),
                source.readInt(),
            )
        }

        override fun newArray(size: Int): Array<LobbyPrizeApiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LobbyPrizeApiModel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.prizeId)
        dest.writeString(this.image)
        dest.writeString(this.animatedImage)
        dest.writeString(this.shortName)
        // The marker lets the reader tell null from a real 0, which a bare writeInt could not.
        if (this.prizeSkillTier == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.prizeSkillTier)
        }
        if (this.cost == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.cost)
        }
        if (this.originalCost == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.originalCost)
        }
        // availableFrom and availableTill are longs, so the Creator must use readLong in these two
        // slots; an int/long mismatch would shift every later read.
        if (this.availableFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.availableFrom)
        }
        if (this.availableTill == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.availableTill)
        }
        if (this.gameStock == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.gameStock)
        }
        if (this.gameCostInKeys == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.gameCostInKeys)
        }
        if (this.keysReward == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.keysReward)
        }
        // Written inline with no marker because flags is non-null; the Creator reads it at the
        // same position through LobbyPrizeFlagsApiModel.CREATOR.
        this.flags.writeToParcel(dest, flags)
        dest.writeInt(this.gameCostInFreePlay)
    }
}
