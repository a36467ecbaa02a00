/*
 * Carries a won prize as the server returns it, with every field nullable, and moves it between
 * Android components as a Parcelable. writeToParcel() writes all 27 fields one by one, and CREATOR
 * reads 27 values back in the same order, casting each to its field's type. The written list, the
 * read indices and the constructor order must therefore change together. toReceivedPrizeModel()
 * converts the prize to the local ReceivedPrizeModel.
 */
package com.synorio.norbevex.model.api.shopify

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.model.local.ReceivedPrizeModel

/** A prize the user has won, as the server lists it in the user's prizes. */
data class ReceivedPrizeApiModel(
    val userPrizeId: String? = null,
    val updated: Long? = null,
    val prizeShortName: String? = null,
    val photo: String? = null,
    val created: Long? = null,
    val claimedAt: Long? = null,
    val isFreebie: Boolean? = null,
    val isKeyPrize: Boolean? = null,
    val isExchangeable: Boolean? = null,
    val isIncludibleToCollection: Boolean? = null,
    val isCollectionCompleted: Boolean? = null,
    val machineImage: String? = null,
    val prizeSkillTier: Int? = null,
    val collectionId: String? = null,
    val isDynamicExchangeValue: Boolean? = null,
    val redeemValue: Int? = null,
    val availableTill: Long? = null,
    val gameSessionId: String? = null,
    val recordingUrl: String? = null,
    val shareableUrl: String? = null,
    val type: PrizePage? = null,
    val prizeId: String? = null,
    val shipmentTrackingUrl: String? = null,
    val shippingCost: Float? = null,
    val shippingDiscountedCost: Float? = null,
    val isCollected: Boolean? = null,
    val retailPrice: Float? = null,
) : Parcelable {

    /**
     * No field holds a file descriptor, so no special content flags are reported.
     */
    override fun describeContents(): Int = 0

    /** Every field is written with its type, null included, in declaration order. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Boxing the fields into one list lets a single writeValue call per entry handle nulls,
        // which typed writers such as writeLong cannot take.
        listOf<Any?>(
            userPrizeId,
            updated,
            prizeShortName,
            photo,
            created,
            claimedAt,
            isFreebie,
            isKeyPrize,
            isExchangeable,
            isIncludibleToCollection,
            isCollectionCompleted,
            machineImage,
            prizeSkillTier,
            collectionId,
            isDynamicExchangeValue,
            redeemValue,
            availableTill,
            gameSessionId,
            recordingUrl,
            shareableUrl,
            type,
            prizeId,
            shipmentTrackingUrl,
            shippingCost,
            shippingDiscountedCost,
            isCollected,
            retailPrice,
        ).forEach { parcel.writeValue(it) }
    }

    /**
     * toReceivedPrizeModel fills nulls with empty strings, 0, false or PrizePage.NEW for the
     * fields that are non-null there. claimedAt, isKeyPrize, machineImage, isDynamicExchangeValue,
     * the URLs, the shipping costs, isCollected and retailPrice stay nullable. For example, a
     * missing redeemValue becomes 0.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceivedPrizeApiModel> = object : Parcelable.Creator<ReceivedPrizeApiModel> {
            override fun createFromParcel(parcel: Parcel): ReceivedPrizeApiModel {
                // The model's own class loader is handed to readValue so that it can load app
                // classes a stored value may need.
                val loader = ReceivedPrizeApiModel::class.java.classLoader
                // This reads exactly as many values as writeToParcel writes, and index i holds the
                // i-th field, so v[20] is type and v[26] is retailPrice.
                val v = List(27) { parcel.readValue(loader) }
                // A value whose type differs from what its slot expects, such as one read from a
                // shifted position, fails its cast with ClassCastException.
                return ReceivedPrizeApiModel(
                    v[0] as String?,
                    v[1] as Long?,
                    v[2] as String?,
                    v[3] as String?,
                    v[4] as Long?,
                    v[5] as Long?,
                    v[6] as Boolean?,
                    v[7] as Boolean?,
                    v[8] as Boolean?,
                    v[9] as Boolean?,
                    v[10] as Boolean?,
                    v[11] as String?,
                    v[12] as Int?,
                    v[13] as String?,
                    v[14] as Boolean?,
                    v[15] as Int?,
                    v[16] as Long?,
                    v[17] as String?,
                    v[18] as String?,
                    v[19] as String?,
                    v[20] as PrizePage?,
                    v[21] as String?,
                    v[22] as String?,
                    v[23] as Float?,
                    v[24] as Float?,
                    v[25] as Boolean?,
                    v[26] as Float?,
                )
            }

            // Gives the parceling code an empty typed array of the requested size.
            override fun newArray(size: Int): Array<ReceivedPrizeApiModel?> = arrayOfNulls(size)
        }

        /** The prize as the app keeps it; absent values take the local model's defaults. */
        fun toReceivedPrizeModel(model: ReceivedPrizeApiModel): ReceivedPrizeModel = ReceivedPrizeModel(
            userPrizeId = model.userPrizeId.orEmpty(),
            updated = model.updated ?: 0L,
            prizeShortName = model.prizeShortName.orEmpty(),
            photo = model.photo.orEmpty(),
            created = model.created ?: 0L,
            claimedAt = model.claimedAt,
            isFreebie = model.isFreebie ?: false,
            isKeyPrize = model.isKeyPrize,
            isExchangeable = model.isExchangeable ?: false,
            isIncludibleToCollection = model.isIncludibleToCollection ?: false,
            isCollectionCompleted = model.isCollectionCompleted ?: false,
            machineImage = model.machineImage,
            prizeSkillTier = model.prizeSkillTier ?: 0,
            collectionId = model.collectionId.orEmpty(),
            isDynamicExchangeValue = model.isDynamicExchangeValue,
            redeemValue = model.redeemValue ?: 0,
            availableTill = model.availableTill ?: 0L,
            gameSessionId = model.gameSessionId.orEmpty(),
            recordingUrl = model.recordingUrl,
            shareableUrl = model.shareableUrl,
            type = model.type ?: PrizePage.NEW,
            prizeId = model.prizeId.orEmpty(),
            shipmentTrackingUrl = model.shipmentTrackingUrl,
            shippingCost = model.shippingCost,
            shippingDiscountedCost = model.shippingDiscountedCost,
            isCollected = model.isCollected,
            retailPrice = model.retailPrice,
        )
    }
}
