/*
 * Models the outcome of a purchase flow as a sealed hierarchy: Idle, Canceled, or one of several
 * Success kinds, each holding only the data its kind needs. Every variant implements Parcelable by
 * hand. writeToParcel writes the fields in a fixed order, and the variant's CREATOR reads them
 * back in that same order, so the two must always be changed together. Singleton variants write
 * one placeholder int, which their creator reads and discards before returning the shared
 * instance. The Factory companion turns a set of purchase flags and optional ids into exactly one
 * Success by checking them in a fixed priority.
 */
package com.synorio.norbevex.purchase.api

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.subscription.api.SubscriptionOfferType

/**
 * Callers can match exhaustively with when over Idle, Canceled and the Success subclasses. A new
 * variant also needs its own CREATOR and writeToParcel, because nothing here supplies them.
 */
sealed class GeneralPurchaseResult : Parcelable {

    /**
     * This is the result before any purchase has finished. Because the creator returns this same
     * object rather than building a new one, identity checks still hold after a parcel round trip.
     */
    object Idle : GeneralPurchaseResult(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<Idle> = object : Parcelable.Creator<Idle> {
            override fun createFromParcel(parcel: Parcel): Idle {
                // This consumes the placeholder int written by writeToParcel, so later reads from
                // the same parcel stay aligned. The value itself is ignored.
                parcel.readInt()
                return Idle
            }

            override fun newArray(size: Int): Array<Idle?> = arrayOfNulls(size)
        }

        /**
         * Returning 0 means the parcel contents carry no special objects such as file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The marker makes the variant take up exactly one int in the parcel. The value 1 is
            // never checked on read.
            out.writeInt(1)
        }
    }

    /**
     * Canceled uses the same layout as Idle: one placeholder int written, one read and discarded,
     * and the same singleton returned.
     */
    object Canceled : GeneralPurchaseResult(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<Canceled> = object : Parcelable.Creator<Canceled> {
            override fun createFromParcel(parcel: Parcel): Canceled {
                parcel.readInt()
                return Canceled
            }

            override fun newArray(size: Int): Array<Canceled?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * This groups the positive outcomes. Factory.resolve returns only these, never Idle or
     * Canceled.
     */
    sealed class Success : GeneralPurchaseResult(), Parcelable {

        data class JalmeMex(val jalmeMexId: String) : Success(), Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<JalmeMex> = object : Parcelable.Creator<JalmeMex> {
                    // readString can return null, and the !! makes such a parcel throw
                    // NullPointerException instead of producing a JalmeMex with no id.
                    override fun createFromParcel(parcel: Parcel): JalmeMex = JalmeMex(
                        jalmeMexId = parcel.readString()!!,
                    )

                    override fun newArray(size: Int): Array<JalmeMex?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // This must stay the only value written, because the creator reads exactly one
                // string.
                out.writeString(jalmeMexId)
            }
        }

        data class StoreBundle(val storeBundleId: String, val becomeVip: Boolean) : Success(), Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<StoreBundle> = object : Parcelable.Creator<StoreBundle> {
                    // Values are read in write order: the id string first, then the flag int,
                    // where any non-zero value counts as true.
                    override fun createFromParcel(parcel: Parcel): StoreBundle = StoreBundle(
                        storeBundleId = parcel.readString()!!,
                        becomeVip = parcel.readInt() != 0,
                    )

                    override fun newArray(size: Int): Array<StoreBundle?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(storeBundleId)
                // The Boolean is stored as 1 or 0 in an int, which matches the != 0 test on read.
                out.writeInt(if (becomeVip) 1 else 0)
            }
        }

        /**
         * BradeRa is a singleton success with no payload, parcelled with the same placeholder-int
         * scheme as Idle.
         */
        object BradeRa : Success(), Parcelable {
            @JvmField
            val CREATOR: Parcelable.Creator<BradeRa> = object : Parcelable.Creator<BradeRa> {
                override fun createFromParcel(parcel: Parcel): BradeRa {
                    parcel.readInt()
                    return BradeRa
                }

                override fun newArray(size: Int): Array<BradeRa?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }
        }

        data class SubscriptionOffer(val isDemoModeWasActivatedBeforePurchase: Boolean) :
            Success(),
            Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SubscriptionOffer> = object :
                    Parcelable.Creator<SubscriptionOffer> {
                    // Only the demo flag is carried, so the offer type that led resolve here is
                    // not kept.
                    override fun createFromParcel(parcel: Parcel): SubscriptionOffer = SubscriptionOffer(
                        isDemoModeWasActivatedBeforePurchase = parcel.readInt() != 0,
                    )

                    override fun newArray(size: Int): Array<SubscriptionOffer?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(if (isDemoModeWasActivatedBeforePurchase) 1 else 0)
            }
        }

        data class SkinPurchase(val skinId: String) : Success(), Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SkinPurchase> = object : Parcelable.Creator<SkinPurchase> {
                    // As with JalmeMex, a null string in the parcel throws rather than yielding a
                    // missing id.
                    override fun createFromParcel(parcel: Parcel): SkinPurchase = SkinPurchase(
                        skinId = parcel.readString()!!,
                    )

                    override fun newArray(size: Int): Array<SkinPurchase?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(skinId)
            }
        }

        /**
         * BecomeVip has the same single-int parcel layout as SubscriptionOffer, so the two differ
         * only by type, not by parcel content.
         */
        data class BecomeVip(val isDemoModeWasActivatedBeforePurchase: Boolean) : Success(), Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<BecomeVip> = object : Parcelable.Creator<BecomeVip> {
                    override fun createFromParcel(parcel: Parcel): BecomeVip = BecomeVip(
                        isDemoModeWasActivatedBeforePurchase = parcel.readInt() != 0,
                    )

                    override fun newArray(size: Int): Array<BecomeVip?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(if (isDemoModeWasActivatedBeforePurchase) 1 else 0)
            }
        }

        data class TimeLimitedPersonalOffer(
            val trigger: TimeLimitedPersonalOfferTrigger,
            val becomeVip: Boolean,
            val isDemoModeWasActivatedBeforePurchase: Boolean,
        ) : Success(), Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TimeLimitedPersonalOffer> = object :
                    Parcelable.Creator<TimeLimitedPersonalOffer> {
                    // The trigger is read first through the creator that parcelableCreator finds
                    // for its type. That creator must consume exactly what trigger.writeToParcel
                    // wrote, or the two flag ints after it are read from the wrong position.
                    override fun createFromParcel(parcel: Parcel): TimeLimitedPersonalOffer = TimeLimitedPersonalOffer(
                        trigger = parcelableCreator<TimeLimitedPersonalOfferTrigger>().createFromParcel(parcel),
                        becomeVip = parcel.readInt() != 0,
                        isDemoModeWasActivatedBeforePurchase = parcel.readInt() != 0,
                    )

                    override fun newArray(size: Int): Array<TimeLimitedPersonalOffer?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // Fields are written in the order trigger, becomeVip, demo flag, which is the same
                // order the creator reads them.
                trigger.writeToParcel(out, flags)
                out.writeInt(if (becomeVip) 1 else 0)
                out.writeInt(if (isDemoModeWasActivatedBeforePurchase) 1 else 0)
            }
        }

        /**
         * RegularPurchase is the fallback that resolve returns when none of its other conditions
         * hold.
         */
        object RegularPurchase : Success(), Parcelable {
            @JvmField
            val CREATOR: Parcelable.Creator<RegularPurchase> = object : Parcelable.Creator<RegularPurchase> {
                override fun createFromParcel(parcel: Parcel): RegularPurchase {
                    parcel.readInt()
                    return RegularPurchase
                }

                override fun newArray(size: Int): Array<RegularPurchase?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }
        }

        /**
         * resolve chooses this only when source equals PERSONAL_OFFER_POPUP. A null source never
         * matches.
         */
        object PersonalOffer : Success(), Parcelable {
            @JvmField
            val CREATOR: Parcelable.Creator<PersonalOffer> = object : Parcelable.Creator<PersonalOffer> {
                override fun createFromParcel(parcel: Parcel): PersonalOffer {
                    parcel.readInt()
                    return PersonalOffer
                }

                override fun newArray(size: Int): Array<PersonalOffer?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }
        }

        /**
         * This singleton is returned for the full-experience unlock, the second check in resolve's
         * priority.
         */
        object UnlockedFullNorbevexExperience : Success(), Parcelable {
            @JvmField
            val CREATOR: Parcelable.Creator<UnlockedFullNorbevexExperience> = object :
                Parcelable.Creator<UnlockedFullNorbevexExperience> {
                override fun createFromParcel(parcel: Parcel): UnlockedFullNorbevexExperience {
                    parcel.readInt()
                    return UnlockedFullNorbevexExperience
                }

                override fun newArray(size: Int): Array<UnlockedFullNorbevexExperience?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }
        }
    }

    /**
     * Because the companion is named Factory, callers can write either
     * GeneralPurchaseResult.resolve or GeneralPurchaseResult.Factory.resolve.
     */
    companion object Factory {

        // Picks the success result by priority: the first matching condition wins.
        fun resolve(
            becomeVip: Boolean,
            bradeRa: Boolean,
            jalmeMexId: String?,
            storeBundleId: String?,
            trigger: TimeLimitedPersonalOfferTrigger?,
            source: ItemSource?,
            subscriptionOfferType: SubscriptionOfferType?,
            skinId: String?,
            unlockedFullNorbevexExperience: Boolean,
            isDemoModeWasActivatedBeforePurchase: Boolean,
        ): Success = when {
            // A trigger outranks every other input, so TimeLimitedPersonalOffer keeps becomeVip
            // and the demo flag even when unlockedFullNorbevexExperience or bradeRa are also
            // set.
            trigger != null -> Success.TimeLimitedPersonalOffer(
                trigger = trigger,
                becomeVip = becomeVip,
                isDemoModeWasActivatedBeforePurchase = isDemoModeWasActivatedBeforePurchase,
            )
            // With no trigger, this returns the singleton and drops becomeVip and the demo flag.
            // For example, a call with both unlockedFullNorbevexExperience and becomeVip true
            // yields UnlockedFullNorbevexExperience.
            unlockedFullNorbevexExperience -> Success.UnlockedFullNorbevexExperience
            // Reached only with no trigger and no full-experience unlock, and it wins over
            // bradeRa, jalmeMexId, storeBundleId and skinId.
            becomeVip -> Success.BecomeVip(isDemoModeWasActivatedBeforePurchase = isDemoModeWasActivatedBeforePurchase)
            // Example: becomeVip false, bradeRa true and jalmeMexId "a" give BradeRa, and the id
            // is ignored.
            bradeRa -> Success.BradeRa
            // Ids are only tested against null, so any non-null jalmeMexId selects this branch
            // ahead of storeBundleId, source, offer type and skinId.
            jalmeMexId != null -> Success.JalmeMex(jalmeMexId = jalmeMexId)
            // Example: storeBundleId "b" with skinId "s" also set gives StoreBundle, because the
            // skin check comes later.
            storeBundleId != null -> Success.StoreBundle(storeBundleId = storeBundleId, becomeVip = becomeVip)
            // A source other than the popup, or a null source, falls through to the offer type and
            // skin checks.
            source == ItemSource.PERSONAL_OFFER_POPUP -> Success.PersonalOffer
            // Only the presence of an offer type matters here, because its value is not stored in
            // the result.
            subscriptionOfferType != null -> Success.SubscriptionOffer(isDemoModeWasActivatedBeforePurchase)
            // This is reached only when every earlier input is null, false or a non-popup source.
            // If skinId is also null, the else branch returns RegularPurchase.
            skinId != null -> Success.SkinPurchase(skinId = skinId)
            else -> Success.RegularPurchase
        }
    }
}
