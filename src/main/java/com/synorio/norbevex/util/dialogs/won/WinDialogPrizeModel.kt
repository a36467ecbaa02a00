/*
 * Carries the details a win dialog needs about a prize, and writes its own Parcelable code so it
 * can travel in a Bundle or Intent. The secondary constructor builds it from a BasicPrizeModel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, with the
 * same presence markers, or every later value is read from the wrong place.
 */
package com.synorio.norbevex.util.dialogs.won

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.ui.promotion.model.SagaPromotionIconModel
import kotlinx.parcelize.parcelableCreator

data class WinDialogPrizeModel(
    val machineCost: Int,
    val prizeImage: String?,
    val redeemValue: Int?,
    val isCoinsPrize: Boolean,
    val isGoldenGiftBox: Boolean,
    val isCollectible: Boolean,
    val freebieTicketsAmount: Int?,
    val oldSagaStatus: SagaPromotionIconModel?
) : Parcelable {

    /**
     * The prize image is the first image, or null if the list is empty. A golden gift box needs
     * both isGiftBox and a non-null collectionId.
     */
    constructor(
        prizeModel: BasicPrizeModel,
        machineGameCost: Int,
        redeemValue: Int? = null,
        freebieTicketsAmount: Int? = null,
        oldSagaStatus: SagaPromotionIconModel? = null
    ) : this(
        machineCost = machineGameCost,
        prizeImage = prizeModel.images.getOrNull(0),
        redeemValue = redeemValue,
        isCoinsPrize = prizeModel.isCoinsPrize,
        isGoldenGiftBox = prizeModel.isGiftBox && prizeModel.collectionId != null,
        isCollectible = prizeModel.isCollectible,
        freebieTicketsAmount = freebieTicketsAmount,
        oldSagaStatus = oldSagaStatus
    )

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as 1 or 0 ints because createFromParcel reads each one with readInt()
     * != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(machineCost)
            writeString(prizeImage)
            // Nullable values are preceded by a presence marker: 0 for null, 1 otherwise
            if (redeemValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(redeemValue)
            }
            writeInt(if (isCoinsPrize) 1 else 0)
            writeInt(if (isGoldenGiftBox) 1 else 0)
            writeInt(if (isCollectible) 1 else 0)
            if (freebieTicketsAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(freebieTicketsAmount)
            }
            if (oldSagaStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested model writes its own fields straight into this parcel, after the
                // marker.
                oldSagaStatus.writeToParcel(this, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WinDialogPrizeModel> =
            object : Parcelable.Creator<WinDialogPrizeModel> {

                override fun createFromParcel(parcel: Parcel): WinDialogPrizeModel =
                    with(parcel) {
                        // Named arguments are evaluated in source order, so the reads run in write
                        // order. For example, a null redeemValue took a single 0 int, so the next
                        // read is isCoinsPrize.
                        WinDialogPrizeModel(
                            machineCost = readInt(),
                            prizeImage = readString(),
                            redeemValue = if (readInt() == 0) null else readInt(),
                            isCoinsPrize = readInt() != 0,
                            isGoldenGiftBox = readInt() != 0,
                            isCollectible = readInt() != 0,
                            freebieTicketsAmount = if (readInt() == 0) null else readInt(),
                            oldSagaStatus = if (readInt() != 0) {
                                // parcelableCreator looks up SagaPromotionIconModel's CREATOR,
                                // which reads back the fields written by
                                // oldSagaStatus.writeToParcel.
                                parcelableCreator<SagaPromotionIconModel>().createFromParcel(this)
                            } else {
                                null
                            }
                        )
                    }

                override fun newArray(size: Int): Array<WinDialogPrizeModel?> {
                    return arrayOfNulls(size)
                }

            }
    }

}
