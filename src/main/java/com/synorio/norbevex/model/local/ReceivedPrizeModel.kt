/*
 * Holds one prize a user has received and lets it travel through an Android Parcel and a diffing
 * list. Identity rests on userPrizeId alone: equals, hashCode and areItemsTheSame compare only
 * that field. writeToParcel and Creator.createFromParcel must handle the fields in the same order
 * and encoding, because a Parcel is read back sequentially. Nullable numbers and flags are stored
 * as an int marker, 0 for null, with the value following only when present.
 */
package com.synorio.norbevex.model.local

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.b_2
import com.synorio.norbevex.model.api.shopify.PrizePage
import diff.DiffItem
import java.util.Objects

/**
 * All parameters have defaults, so a no-argument constructor also exists on the JVM.
 */
data class ReceivedPrizeModel(
    val userPrizeId: String = "",
    val updated: Long = 0,
    val prizeShortName: String = "",
    val photo: String = "",
    val created: Long = 0,
    val claimedAt: Long? = null,
    val isFreebie: Boolean = false,
    val isKeyPrize: Boolean? = null,
    val isExchangeable: Boolean = false,
    val isIncludibleToCollection: Boolean = false,
    val isCollectionCompleted: Boolean = false,
    val machineImage: String? = null,
    val prizeSkillTier: Int = 0,
    val collectionId: String = "",
    val isDynamicExchangeValue: Boolean? = null,
    val redeemValue: Int = 0,
    val availableTill: Long = 0,
    val gameSessionId: String = "",
    val recordingUrl: String? = null,
    val shareableUrl: String? = null,
    val type: PrizePage = PrizePage.NEW,
    val prizeId: String = "",
    val shipmentTrackingUrl: String? = null,
    val shippingCost: Float? = null,
    val shippingDiscountedCost: Float? = null,
    val isCollected: Boolean? = null,
    val retailPrice: Float? = null
) : Parcelable, DiffItem<ReceivedPrizeModel> {
    override fun areItemsTheSame(other: ReceivedPrizeModel): Boolean {
        // Item identity uses userPrizeId, the same key that equals uses.
        return this.userPrizeId == other.userPrizeId
    }

    /**
     * Delegates to equals below, which compares userPrizeId only, so differences in other fields
     * do not make this return false.
     */
    override fun areContentsTheSame(other: ReceivedPrizeModel): Boolean {
        return this == other
    }

    /**
     * Always returns null; no change payload is built for any pair of items.
     */
    override fun getChangePayload(model: ReceivedPrizeModel): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        return other is ReceivedPrizeModel && (other.userPrizeId == this.userPrizeId)
    }

    /**
     * Uses only userPrizeId, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return Objects.hash(this.userPrizeId)
    }

    /**
     * Zero because no field is a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding, removing or reordering a field here needs the same change in createFromParcel, or
     * every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userPrizeId)
        parcel.writeLong(updated)
        parcel.writeString(prizeShortName)
        parcel.writeString(photo)
        parcel.writeLong(created)
        // createFromParcel reads an int first: 0 means claimedAt is null and nothing more follows;
        // otherwise it reads a long next.
        claimedAt?.let {
            b_2.writePresentLong(parcel, 1, it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isFreebie) 1 else 0)
        // For nullable Booleans the reader takes 0 as null, otherwise it reads a second int, with
        // nonzero meaning true.
        isKeyPrize?.let {
            b_2.writePresentBoolean(parcel, 1, it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isExchangeable) 1 else 0)
        parcel.writeInt(if (isIncludibleToCollection) 1 else 0)
        parcel.writeInt(if (isCollectionCompleted) 1 else 0)
        parcel.writeString(machineImage)
        parcel.writeInt(prizeSkillTier)
        parcel.writeString(collectionId)
        isDynamicExchangeValue?.let {
            b_2.writePresentBoolean(parcel, 1, it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(redeemValue)
        parcel.writeLong(availableTill)
        parcel.writeString(gameSessionId)
        parcel.writeString(recordingUrl)
        parcel.writeString(shareableUrl)
        // PrizePage writes its own data inline here; the reader restores it with PrizePage.CREATOR
        // at this same position.
        type.writeToParcel(parcel, flags)
        parcel.writeString(prizeId)
        parcel.writeString(shipmentTrackingUrl)
        // Example: a shippingCost of 4.5 writes int 1, then float 4.5; null writes only int 0, and
        // the reader skips the float read.
        if (shippingCost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(shippingCost)
        }
        if (shippingDiscountedCost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(shippingDiscountedCost)
        }
        isCollected?.let {
            b_2.writePresentBoolean(parcel, 1, it)
        } ?: parcel.writeInt(0)
        if (retailPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(retailPrice)
        }
    }

    class Creator : Parcelable.Creator<ReceivedPrizeModel> {
        /**
         * The !! on the non-null string fields throws if the parcel holds null there;
         * writeToParcel fills those slots from non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): ReceivedPrizeModel = ReceivedPrizeModel(
            userPrizeId = parcel.readString()!!,
            updated = parcel.readLong(),
            prizeShortName = parcel.readString()!!,
            photo = parcel.readString()!!,
            created = parcel.readLong(),
            claimedAt = if (parcel.readInt() == 0) null else parcel.readLong(),
            isFreebie = parcel.readInt() != 0,
            isKeyPrize = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            isExchangeable = parcel.readInt() != 0,
            isIncludibleToCollection = parcel.readInt() != 0,
            isCollectionCompleted = parcel.readInt() != 0,
            machineImage = parcel.readString(),
            prizeSkillTier = parcel.readInt(),
            collectionId = parcel.readString()!!,
            isDynamicExchangeValue = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            redeemValue = parcel.readInt(),
            availableTill = parcel.readLong(),
            gameSessionId = parcel.readString()!!,
            recordingUrl = parcel.readString(),
            shareableUrl = parcel.readString(),
            type = PrizePage.CREATOR.createFromParcel(parcel),
            prizeId = parcel.readString()!!,
            shipmentTrackingUrl = parcel.readString(),
            shippingCost = if (parcel.readInt() == 0) null else parcel.readFloat(),
            shippingDiscountedCost = if (parcel.readInt() == 0) null else parcel.readFloat(),
            isCollected = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            retailPrice = if (parcel.readInt() == 0) null else parcel.readFloat(),
        )

        /**
         * Required by Parcelable.Creator for creating arrays.
         */
        override fun newArray(size: Int) = arrayOfNulls<ReceivedPrizeModel>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReceivedPrizeModel> = Creator()

    }
}
