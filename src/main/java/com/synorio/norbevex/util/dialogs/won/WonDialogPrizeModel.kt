/*
 * Carries the data a won-prize dialog needs as a Parcelable, so it can be passed through an Intent
 * or Bundle. Instances are built directly or from a BasicPrizeModel plus the machine's costs.
 * writeToParcel and CREATOR.createFromParcel handle the eleven fields in the same order, so the
 * two must change together.
 */
package com.synorio.norbevex.util.dialogs.won

import android.os.Parcel
import android.os.Parcelable

import com.synorio.norbevex.model.api.shopify.BasicPrizeModel

data class WonDialogPrizeModel(
    val id: String?,
    val machineCost: Int,
    val machineCostKeys: Int,
    val prizeImage: String?,
    val redeemValue: Int?,
    val isCoinsPrize: Boolean,
    val isKeysPrize: Boolean,
    val freebieTicketsAmount: Int?,
    val dynamicCoinsRedeem: Int? = null,
    val shouldShowClaimButton: Boolean = false,
    val keysAmount: Int? = null
) : Parcelable {

    /**
     * Takes id, coin and key flags and the keys amount from the prize. prizeImage is the first
     * image, or null when the images list is empty.
     */
    constructor(
        prizeModel: BasicPrizeModel,
        machineGameCost: Int,
        machineGameCostKeys: Int,
        redeemValue: Int? = null,
        freebieTicketsAmount: Int? = null,
        dynamicCoinsRedeem: Int? = null,
        shouldShowClaimButton: Boolean
    ) : this(
        prizeModel.id,
        machineGameCost,
        machineGameCostKeys,
        prizeModel.images.getOrNull(0),
        redeemValue,
        prizeModel.isCoinsPrize,
        prizeModel.isKeysPrize,
        freebieTicketsAmount,
        dynamicCoinsRedeem,
        shouldShowClaimButton,
        prizeModel.redeemValueInKeys
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(machineCost)
        parcel.writeInt(machineCostKeys)
        parcel.writeString(prizeImage)
        // Each nullable Int is written as a presence marker followed by the value. For example, a
        // redeemValue of 25 writes 1 then 25, while null writes only 0.
        if (redeemValue == null) parcel.writeInt(0)
        else parcel.writeInt(1).also {
            parcel.writeInt(redeemValue)
        }
        // Booleans are stored as ints, 1 for true and 0 for false.
        parcel.writeInt(if (isCoinsPrize) 1 else 0)
        parcel.writeInt(if (isKeysPrize) 1 else 0)
        if (freebieTicketsAmount == null) parcel.writeInt(0)
        else parcel.writeInt(1).also {
            parcel.writeInt(freebieTicketsAmount)
        }
        if (dynamicCoinsRedeem == null) parcel.writeInt(0)
        else parcel.writeInt(1).also {
            parcel.writeInt(dynamicCoinsRedeem)
        }
        parcel.writeInt(if (shouldShowClaimButton) 1 else 0)
        if (keysAmount == null) parcel.writeInt(0)
        else parcel.writeInt(1).also {
            parcel.writeInt(keysAmount)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WonDialogPrizeModel> {
        override fun createFromParcel(parcel: Parcel): WonDialogPrizeModel {
            // Reads fields in exactly the write order. A marker of 0 yields null without reading a
            // second int, so an added or reordered field on one side would shift every read after
            // it.
            return WonDialogPrizeModel(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt() != 0,
                parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<WonDialogPrizeModel?> {
            return arrayOfNulls(size)
        }
    }
}
