/*
 * Models the outcome of a purchase flow as a sealed set of Parcelable states: idle, canceled, or
 * one of several success kinds. Each kind writes its own fields to a Parcel and rebuilds itself
 * through a matching CREATOR that must read the same values in the same order. Stateless kinds are
 * singletons that write a single marker int, so unparceling hands back the same instance. The
 * companion's resultFor turns a set of purchase flags and ids into exactly one Success kind by
 * fixed precedence.
 */
package com.synorio.norbevex.util.purchase

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.saga.store.models.ItemSource
import com.synorio.norbevex.saga.store.models.SubscriptionOfferType
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.TimeLimitedPersonalOfferTrigger

/**
 * No subtype tag is written by any writeToParcel here, so whoever reads the bytes must already
 * know the concrete class in order to pick the right CREATOR.
 */
sealed class GeneralPurchaseResult : Parcelable {

    object Idle : GeneralPurchaseResult(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The value itself carries no meaning; the CREATOR reads and discards it, so write and
            // read stay in step on one int.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Idle> = object : Parcelable.Creator<Idle> {
            override fun createFromParcel(parcel: Parcel): Idle {
                parcel.readInt()
                // Returning the singleton rather than a new instance keeps identity checks and
                // `when` branches on Idle working after a round trip.
                return Idle
            }

            override fun newArray(size: Int): Array<Idle?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Either path that ends in a cancel can carry the offer trigger, and the trigger is the only
     * state that survives parceling.
     */
    data class Canceled(
        val timeLimitedPersonalOfferTrigger: TimeLimitedPersonalOfferTrigger? = null
    ) : GeneralPurchaseResult() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val trigger = timeLimitedPersonalOfferTrigger
            // Presence flag first: 0 means no trigger follows, 1 means the trigger's own fields
            // follow, so a null trigger costs one int.
            if (trigger == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                trigger.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Canceled> {
            override fun createFromParcel(parcel: Parcel): Canceled = Canceled(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The reader must consume exactly the bytes trigger.writeToParcel produced, or
                    // every value parceled after this one is misread.
                    TimeLimitedPersonalOfferTrigger.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<Canceled?> = arrayOfNulls(size)
        }
    }

    /**
     * Nested sealed class, so code can match on any Success and then narrow to the specific kind.
     */
    sealed class Success : GeneralPurchaseResult() {
        object RegularPurchase : Success(), Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR: Parcelable.Creator<RegularPurchase> = object : Parcelable.Creator<RegularPurchase> {
                override fun createFromParcel(parcel: Parcel): RegularPurchase {
                    parcel.readInt()
                    return RegularPurchase
                }

                override fun newArray(size: Int): Array<RegularPurchase?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object SubscriptionOffer : Success(), Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR: Parcelable.Creator<SubscriptionOffer> = object : Parcelable.Creator<SubscriptionOffer> {
                override fun createFromParcel(parcel: Parcel): SubscriptionOffer {
                    parcel.readInt()
                    return SubscriptionOffer
                }

                override fun newArray(size: Int): Array<SubscriptionOffer?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object BradeRa : Success(), Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR: Parcelable.Creator<BradeRa> = object : Parcelable.Creator<BradeRa> {
                override fun createFromParcel(parcel: Parcel): BradeRa {
                    parcel.readInt()
                    return BradeRa
                }

                override fun newArray(size: Int): Array<BradeRa?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class JalmeMex(val jalmeMexId: String) : Success() {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // writeString accepts the non-null id as is, so the reader's null check below only
                // fails when the parcel data itself is out of step.
                parcel.writeString(jalmeMexId)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<JalmeMex> {
                /**
                 * A null string read throws at !! here instead of building an instance with no id.
                 */
                override fun createFromParcel(parcel: Parcel): JalmeMex = JalmeMex(parcel.readString()!!)

                override fun newArray(size: Int): Array<JalmeMex?> = arrayOfNulls(size)
            }
        }

        data class TimeLimitedPersonalOffer(val trigger: TimeLimitedPersonalOfferTrigger) : Success() {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // No flag is written because the trigger is non-null by type, so the parcel holds
                // only the trigger's own fields.
                trigger.writeToParcel(parcel, flags)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<TimeLimitedPersonalOffer> {
                /**
                 * Rebuilding relies entirely on the trigger's CREATOR reading back what the
                 * trigger wrote.
                 */
                override fun createFromParcel(parcel: Parcel): TimeLimitedPersonalOffer =
                    TimeLimitedPersonalOffer(TimeLimitedPersonalOfferTrigger.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int): Array<TimeLimitedPersonalOffer?> = arrayOfNulls(size)
            }
        }

        data class StoreBundle(val storeBundleId: String) : Success() {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(storeBundleId)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<StoreBundle> {
                /**
                 * As with JalmeMex, a null read fails at !! rather than producing a bundle
                 * with no id.
                 */
                override fun createFromParcel(parcel: Parcel): StoreBundle = StoreBundle(parcel.readString()!!)

                override fun newArray(size: Int): Array<StoreBundle?> = arrayOfNulls(size)
            }
        }

        /**
         * Chosen by resultFor only when the item source is the personal offer popup and no
         * higher-ranked kind matched.
         */
        object PersonalOffer : Success(), Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR: Parcelable.Creator<PersonalOffer> = object : Parcelable.Creator<PersonalOffer> {
                override fun createFromParcel(parcel: Parcel): PersonalOffer {
                    parcel.readInt()
                    return PersonalOffer
                }

                override fun newArray(size: Int): Array<PersonalOffer?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object BecomeVip : Success(), Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR: Parcelable.Creator<BecomeVip> = object : Parcelable.Creator<BecomeVip> {
                override fun createFromParcel(parcel: Parcel): BecomeVip {
                    parcel.readInt()
                    return BecomeVip
                }

                override fun newArray(size: Int): Array<BecomeVip?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        // The first matching purchase kind wins, in this order.
        fun resultFor(
            becomeVip: Boolean,
            bradeRa: Boolean,
            jalmeMexId: String?,
            storeBundleId: String?,
            trigger: TimeLimitedPersonalOfferTrigger?,
            source: ItemSource?,
            type: SubscriptionOfferType?
        ): Success = when {
            // A true becomeVip wins even when ids, a trigger or a source are also passed.
            becomeVip -> Success.BecomeVip
            bradeRa -> Success.BradeRa
            jalmeMexId != null -> Success.JalmeMex(
                jalmeMexId = jalmeMexId
            )
            trigger != null -> Success.TimeLimitedPersonalOffer(trigger = trigger)
            storeBundleId != null -> Success.StoreBundle(storeBundleId = storeBundleId)
            // A null source compares unequal here and falls through to the type check.
            source == ItemSource.PERSONAL_OFFER_POPUP -> Success.PersonalOffer
            // Any non-null offer type gives SubscriptionOffer; its value is not inspected, and
            // with every input null or false the result is RegularPurchase.
            type != null -> Success.SubscriptionOffer
            else -> Success.RegularPurchase
        }
    }
}
