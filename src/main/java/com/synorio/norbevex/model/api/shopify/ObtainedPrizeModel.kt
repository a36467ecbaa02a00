/*
 * Holds one prize a user has obtained and lets Android pass it between components as a Parcelable.
 * Identity rests on userPrizeId alone, while content comparison goes through contentFields and
 * covers every property. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel must read them back in that same order. Nullable values that cannot be
 * written directly get an int presence flag first, and nested PrizePage and ShopifyIdModel values
 * use their own parcel code.
 */
package com.synorio.norbevex.model.api.shopify

import android.os.Parcel
import android.os.Parcelable
import diff.DiffItem as DiffableItem
import java.util.Objects

data class ObtainedPrizeModel(
    val prizeShortName: String = "",
    val prizeId: String = "",
    val userPrizeId: String = "",
    val shopifyId: Long = 0,
    val machineId: String = "",
    val photo: String = "",
    val created: Long = 0,
    val claimedAt: Long? = null,
    val gameSessionId: String = "",
    val isCoinsPrize: Boolean = false,
    val updated: Long = 0,
    val redeemValue: Int = 0,
    val type: PrizePage = PrizePage.NEW,
    val prizeCost: Double = 0.0,
    val recordingUrl: String? = null,
    val shareableUrl: String? = null,
    val machineImage: String? = null,
    val shopifyDetailsPerCountries: ShopifyIdModel? = null,
    val claimedBefore: Boolean = false,
    val packageRedeemValue: Int = 0,
    val isFreebie: Boolean = false,
    val isExchangeable: Boolean = false,
    val prizeSkillTier: Int = 0,
    val progressModelTemporary: Boolean = false,
    val collectionId: String = "",
    val isIncludibleToCollection: Boolean = false,
    val isCollectionCompleted: Boolean = false,
    val isCollected: Boolean? = null,
    val shipmentTrackingUrl: String? = null,
) : Parcelable, DiffableItem<ObtainedPrizeModel> {

    /**
     * Item identity uses userPrizeId, the same key as equals.
     */
    override fun areItemsTheSame(other: ObtainedPrizeModel): Boolean {
        return this.userPrizeId == other.userPrizeId
    }

    /**
     * This compares every field, so it returns false when any field differs, even if
     * userPrizeId matches.
     */
    override fun areContentsTheSame(other: ObtainedPrizeModel): Boolean {
        return contentFields() == other.contentFields()
    }

    /**
     * List equality compares element by element with each value's equals, so a change in any one
     * field makes areContentsTheSame false, for example updated 10 versus 11. Any new constructor
     * property must be added here as well, or changes to it will not be noticed.
     */
    private fun contentFields(): List<Any?> = listOf(
        prizeShortName, prizeId, userPrizeId, shopifyId, machineId, photo, created, claimedAt,
        gameSessionId, isCoinsPrize, updated, redeemValue, type, prizeCost, recordingUrl,
        shareableUrl, machineImage, shopifyDetailsPerCountries, claimedBefore, packageRedeemValue,
        isFreebie, isExchangeable, prizeSkillTier, progressModelTemporary, collectionId,
        isIncludibleToCollection, isCollectionCompleted, isCollected, shipmentTrackingUrl
    )

    /**
     * Replaces the data-class equals, so two instances with the same userPrizeId are equal even if
     * every other field differs. Sets and map keys therefore keep at most one entry per
     * userPrizeId.
     */
    override fun equals(other: Any?): Boolean {
        return (other is ObtainedPrizeModel) &&
            (other.userPrizeId == this.userPrizeId)
    }

    /**
     * Hashes only userPrizeId, so instances that are equal under the rule above share a hash code.
     */
    override fun hashCode(): Int {
        return Objects.hash(userPrizeId)
    }

    /**
     * The write sequence below is the wire format, and createFromParcel reads the same sequence.
     * Adding, removing or reordering a field on only one side shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(prizeShortName)
            writeString(prizeId)
            writeString(userPrizeId)
            writeLong(shopifyId)
            writeString(machineId)
            writeString(photo)
            writeLong(created)
            // A nullable Long is framed by an int flag: null writes only 0, while a value writes 1
            // and then the long, so 1700 becomes 1, 1700.
            if (claimedAt != null) {
                writeInt(1)
                writeLong(claimedAt)
            } else {
                writeInt(0)
            }
            writeString(gameSessionId)
            // Booleans are written as ints, 1 for true and 0 for false, and the reader treats any
            // nonzero value as true.
            writeInt(if (isCoinsPrize) 1 else 0)
            writeLong(updated)
            writeInt(redeemValue)
            // No presence flag is written because type is non-null, and the reader calls
            // PrizePage.CREATOR at exactly this position.
            type.writeToParcel(this, flags)
            writeDouble(prizeCost)
            // writeString accepts null, so these nullable strings need no separate flag.
            writeString(recordingUrl)
            writeString(shareableUrl)
            writeString(machineImage)
            // The flag tells the reader whether ShopifyIdModel data follows. On 0, nothing of that
            // model is written.
            if (shopifyDetailsPerCountries != null) {
                writeInt(1)
                shopifyDetailsPerCountries.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
            writeInt(if (claimedBefore) 1 else 0)
            writeInt(packageRedeemValue)
            writeInt(if (isFreebie) 1 else 0)
            writeInt(if (isExchangeable) 1 else 0)
            writeInt(prizeSkillTier)
            writeInt(if (progressModelTemporary) 1 else 0)
            writeString(collectionId)
            writeInt(if (isIncludibleToCollection) 1 else 0)
            writeInt(if (isCollectionCompleted) 1 else 0)
            // The tri-state Boolean uses two ints when set: true becomes 1, 1 and false becomes 1,
            // 0, while null writes only 0.
            if (isCollected != null) {
                writeInt(1)
                writeInt(if (isCollected) 1 else 0)
            } else {
                writeInt(0)
            }
            writeString(shipmentTrackingUrl)
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ObtainedPrizeModel> {
            override fun createFromParcel(parcel: Parcel): ObtainedPrizeModel {
                // The named arguments are evaluated in source order, so this order must match the
                // order of writeToParcel.
                return ObtainedPrizeModel(
                    prizeShortName = parcel.readString()!!,
                    prizeId = parcel.readString()!!,
                    userPrizeId = parcel.readString()!!,
                    shopifyId = parcel.readLong(),
                    machineId = parcel.readString()!!,
                    photo = parcel.readString()!!,
                    created = parcel.readLong(),
                    claimedAt = if (parcel.readInt() == 0) null else parcel.readLong(),
                    gameSessionId = parcel.readString()!!,
                    isCoinsPrize = parcel.readInt() != 0,
                    updated = parcel.readLong(),
                    redeemValue = parcel.readInt(),
                    type = PrizePage.CREATOR.createFromParcel(parcel),
                    prizeCost = parcel.readDouble(),
                    recordingUrl = parcel.readString(),
                    shareableUrl = parcel.readString(),
                    machineImage = parcel.readString(),
                    shopifyDetailsPerCountries = if (parcel.readInt() == 0) null else ShopifyIdModel.CREATOR.createFromParcel(parcel),
                    claimedBefore = parcel.readInt() != 0,
                    packageRedeemValue = parcel.readInt(),
                    isFreebie = parcel.readInt() != 0,
                    isExchangeable = parcel.readInt() != 0,
                    prizeSkillTier = parcel.readInt(),
                    progressModelTemporary = parcel.readInt() != 0,
                    collectionId = parcel.readString()!!,
                    isIncludibleToCollection = parcel.readInt() != 0,
                    isCollectionCompleted = parcel.readInt() != 0,
                    isCollected = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    shipmentTrackingUrl = parcel.readString()
                )
            }

            // The framework calls this to allocate arrays of this type, and every element starts
            // as null.
            override fun newArray(size: Int): Array<ObtainedPrizeModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
