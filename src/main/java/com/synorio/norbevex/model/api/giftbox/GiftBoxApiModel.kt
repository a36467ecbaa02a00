/*
 * Holds optional gift box reward counts and reward lists, turns them into a GiftBoxState of
 * display prizes, and moves them across Android Parcels. toGiftBoxState builds the prize list in a
 * fixed order: counters first, then prizes, then skins. writeToParcel and CREATOR.createFromParcel
 * must agree field by field. Each nullable counter is written as a 0/1 presence flag followed by
 * its value. Each list is written as a flag, its size, then each element through that element's
 * own writeToParcel and CREATOR.
 */
package com.synorio.norbevex.model.api.giftbox

import android.os.Parcel
import android.os.Parcelable
import common.util.FormatUtils
import com.synorio.norbevex.ui.giftbox.view.model.GiftBoxPrize
import com.synorio.norbevex.ui.giftbox.view.model.GiftBoxPrize.GiftBoxCountablePrize.Coins
import com.synorio.norbevex.ui.giftbox.view.model.GiftBoxPrize.GiftBoxCountablePrize.FreeDeliveryDays
import com.synorio.norbevex.ui.giftbox.view.model.GiftBoxPrize.GiftBoxCountablePrize.FreeRounds
import com.synorio.norbevex.ui.giftbox.view.model.GiftBoxPrize.GiftBoxCountablePrize.Keys
import com.synorio.norbevex.ui.giftbox.view.model.GiftBoxPrize.GiftBoxCountablePrize.Tickets
import com.synorio.norbevex.ui.giftbox.view.model.GiftBoxPrize.GiftBoxCountablePrize.Xp
import com.synorio.norbevex.ui.giftbox.view.model.GiftBoxPrize.GiftBoxUncountablePrize.Prize
import com.synorio.norbevex.ui.giftbox.view.model.GiftBoxPrize.GiftBoxUncountablePrize.Skin
import com.synorio.norbevex.ui.giftbox.view.model.GiftBoxState

data class GiftBoxApiModel(
    val coins: Int?,
    val xps: Int?,
    val tickets: Int?,
    val keys: Int?,
    val freeRounds: Int?,
    val freeShippingDays: Int?,
    val prizes: List<GiftBoxPrizeRewardApiModel>?,
    val skins: List<GiftBoxSkinRewardApiModel>?
) : Parcelable {

    /**
     * Each non-null counter becomes one countable prize, in the order coins, xp, tickets, keys,
     * free rounds, free delivery days. A null counter adds nothing, so with every field null the
     * result is an empty list. Zero still counts as a value, so keys = 0 adds Keys("0").
     */
    private fun toGiftBoxPrizeList(): List<GiftBoxPrize> {
        val list: MutableList<GiftBoxPrize> = ArrayList()
        if (coins != null) list.add(
            Coins(
                coins.toString()
            )
        )
        // Only xp goes through FormatUtils.formatThousands; the other counts use plain toString.
        if (xps != null) list.add(Xp(FormatUtils.formatThousands(xps)))
        if (tickets != null) list.add(Tickets(tickets.toString()))
        if (keys != null) list.add(Keys(keys.toString()))
        if (freeRounds != null) list.add(FreeRounds(freeRounds.toString()))
        if (freeShippingDays != null) list.add(
            FreeDeliveryDays(
                freeShippingDays.toString()
            )
        )
        // Every prize reward and then every skin reward becomes one uncountable entry after all
        // counters, keeping each list's order.
        prizes?.forEach { list.add(Prize(it.id, it.image, it.name)) }
        skins?.forEach { list.add(Skin(it.id, it.icon)) }
        return list
    }

    fun toGiftBoxState(): GiftBoxState = GiftBoxState(toGiftBoxPrizeList())

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the read order in createFromParcel. Adding, removing or
     * reordering a field means changing both methods, or every later field is read from the wrong
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 marks null and flag 1 marks a value that follows. For example, coins = 5 writes 1
        // then 5, while coins = null writes only 0.
        if (coins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coins)
        }
        if (xps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(xps)
        }
        if (tickets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tickets)
        }
        if (keys == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(keys)
        }
        if (freeRounds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(freeRounds)
        }
        if (freeShippingDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(freeShippingDays)
        }
        // An empty list writes 1 then 0, so it reads back as an empty list rather than null.
        if (prizes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(prizes.size)
            for (giftBoxPrizeRewardApiModel in prizes) {
                giftBoxPrizeRewardApiModel.writeToParcel(parcel, flags)
            }
        }
        if (skins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(skins.size)
            for (giftBoxSkinRewardApiModel in skins) {
                giftBoxSkinRewardApiModel.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftBoxApiModel> = object : Parcelable.Creator<GiftBoxApiModel> {
            override fun createFromParcel(parcel: Parcel): GiftBoxApiModel {
                // Arguments are evaluated left to right, so each if reads a flag and then reads
                // the value only when the flag is non-zero, matching the write order.
                return GiftBoxApiModel(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else ArrayList<GiftBoxPrizeRewardApiModel>()
                        .apply {
                            // The size read here sets how many elements are read, and each element
                            // consumes exactly the strings its own writeToParcel wrote.
                            repeat(parcel.readInt()) {
                                add(
                                    GiftBoxPrizeRewardApiModel.CREATOR.createFromParcel(
                                        parcel
                                    )
                                )
                            }
                        },
                    if (parcel.readInt() == 0) null else ArrayList<GiftBoxSkinRewardApiModel>()
                        .apply {
                            repeat(parcel.readInt()) {
                                add(
                                    GiftBoxSkinRewardApiModel.CREATOR.createFromParcel(
                                        parcel
                                    )
                                )
                            }
                        }
                )
            }

            override fun newArray(size: Int): Array<GiftBoxApiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
