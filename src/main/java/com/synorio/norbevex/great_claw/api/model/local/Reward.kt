/*
 * Defines a closed set of reward value types that Android can pass between components as Parcels.
 * Countable rewards store one integer amount. Timed rewards store a duration in minutes plus one
 * more integer. Prize and Skin store strings. Each concrete class writes its fields to the Parcel,
 * and its CREATOR reads them back in the same order; no type marker is written, so whoever reads
 * the parcel must already know which concrete class to use.
 */
package com.synorio.norbevex.great_claw.api.model.local

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, a when over Reward can cover every subclass without an else branch.
 * The intermediate sealed classes do not implement the Parcel methods; only the leaf data classes
 * do.
 */
sealed class Reward : Parcelable {
    /**
     * Each subclass overrides amount with its own constructor property, so equals and hashCode of
     * the data classes compare only that overriding amount.
     */
    sealed class CountableReward(open val amount: Int) : Reward() {
        data class Coins(override val amount: Int) : CountableReward(amount) {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest) {
                    // This single int is the whole payload, and CREATOR reads exactly one int
                    // back; adding a field means changing both sides in the same order.
                    writeInt(amount)
                }
            }

            /**
             * Returning 0 declares that the parcel carries no file descriptors.
             */
            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Coins> = object : Parcelable.Creator<Coins> {
                    override fun createFromParcel(source: Parcel): Coins = Coins(source.readInt())
                    // The array starts filled with nulls; the parcel framework fills it when
                    // reading typed arrays.
                    override fun newArray(size: Int): Array<Coins?> = arrayOfNulls(size)
                }
            }
        }

        data class Tickets(override val amount: Int) : CountableReward(amount) {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest) {
                    writeInt(amount)
                }
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Tickets> = object : Parcelable.Creator<Tickets> {
                    override fun createFromParcel(source: Parcel): Tickets = Tickets(source.readInt())
                    override fun newArray(size: Int): Array<Tickets?> = arrayOfNulls(size)
                }
            }
        }

        data class FreeRounds(override val amount: Int) : CountableReward(amount) {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(amount)
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<FreeRounds> =
                    object : Parcelable.Creator<FreeRounds> {
                        override fun createFromParcel(source: Parcel): FreeRounds = FreeRounds(source.readInt())
                        override fun newArray(size: Int): Array<FreeRounds?> = arrayOfNulls(size)
                    }
            }
        }

        data class Keys(override val amount: Int) : CountableReward(amount) {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest) {
                    writeInt(amount)
                }
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Keys> = object : Parcelable.Creator<Keys> {
                    override fun createFromParcel(source: Parcel): Keys = Keys(source.readInt())
                    override fun newArray(size: Int): Array<Keys?> = arrayOfNulls(size)
                }
            }
        }
    }

    data class Prize(val id: String, val imageUrl: String) : Reward() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(id)
                // The write order of id then imageUrl must match the read order in CREATOR; both
                // fields are strings, so swapping one side would silently swap the values instead
                // of failing.
                writeString(imageUrl)
            }
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Prize> = object : Parcelable.Creator<Prize> {
                override fun createFromParcel(source: Parcel): Prize =
                    Prize(source.readString()!!, source.readString()!!)
                override fun newArray(size: Int): Array<Prize?> = arrayOfNulls(size)
            }
        }
    }

    data class Skin(val skinId: String) : Reward() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // skinId is the only field written, so CREATOR reads back exactly one string.
            dest.writeString(skinId)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Skin> = object : Parcelable.Creator<Skin> {
                // The !! operator throws if the parcel holds null here instead of a string.
                override fun createFromParcel(source: Parcel): Skin = Skin(source.readString()!!)
                override fun newArray(size: Int): Array<Skin?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * This mirrors CountableReward: each leaf overrides durationInMinutes, writes it first, and
     * then writes one extra int.
     */
    sealed class TimedReward(open val durationInMinutes: Int) : Reward() {
        data class XpBoost(override val durationInMinutes: Int, val multiplier: Int) : TimedReward(durationInMinutes) {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest) {
                    writeInt(durationInMinutes)
                    // For example, XpBoost(30, 2) writes 30 and then 2, and CREATOR rebuilds
                    // XpBoost(30, 2) because the first readInt is passed as durationInMinutes.
                    writeInt(multiplier)
                }
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<XpBoost> = object : Parcelable.Creator<XpBoost> {
                    override fun createFromParcel(source: Parcel): XpBoost = XpBoost(source.readInt(), source.readInt())
                    override fun newArray(size: Int): Array<XpBoost?> = arrayOfNulls(size)
                }
            }
        }

        data class HappyHour(override val durationInMinutes: Int, val discount: Int) : TimedReward(durationInMinutes) {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest) {
                    writeInt(durationInMinutes)
                    writeInt(discount)
                }
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<HappyHour> = object : Parcelable.Creator<HappyHour> {
                    // The two readInt calls run left to right, so HappyHour(60, 20) parcels and
                    // unparcels to the same values; swapping the writes would swap duration and
                    // discount.
                    override fun createFromParcel(source: Parcel): HappyHour = HappyHour(source.readInt(), source.readInt())
                    override fun newArray(size: Int): Array<HappyHour?> = arrayOfNulls(size)
                }
            }
        }

        data class Tier(override val durationInMinutes: Int, val unlockedTierDelta: Int) : TimedReward(durationInMinutes) {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest) {
                    writeInt(durationInMinutes)
                    writeInt(unlockedTierDelta)
                }
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Tier> = object : Parcelable.Creator<Tier> {
                    // Same two-int layout as the other timed rewards: durationInMinutes first,
                    // then unlockedTierDelta.
                    override fun createFromParcel(source: Parcel): Tier = Tier(source.readInt(), source.readInt())
                    override fun newArray(size: Int): Array<Tier?> = arrayOfNulls(size)
                }
            }
        }
    }
}
