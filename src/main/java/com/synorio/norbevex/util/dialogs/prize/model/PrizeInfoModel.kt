/*
 * Holds a prize as shown in a prize dialog, with an optional page type, tier and timestamps, and
 * writes itself to and reads itself from a Parcel by hand. formattedTime picks a localized string
 * key by claim state or freebie flag and fills it with a formatted date. writeToParcel and CREATOR
 * must keep the same field order. Each nullable field is preceded by a 1 or 0 presence flag that
 * the reader checks before reading the value.
 */
package com.synorio.norbevex.util.dialogs.prize.model

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.model.api.shopify.PrizePage
import app.garteria.ImageLoader
import app.norbevex.StringResources

data class PrizeInfoModel(
    val name: String,
    val description: String,
    val images: List<String>,
    val isFreebie: Boolean,
    val skillTier: Int?,
    val type: PrizePage?,
    val claimedAt: Long?,
    val updated: Long?,
    val created: Long?
) : Parcelable {

    // Claimed prizes show the claim time (or the last update); others show the creation time
    val formattedTime: String
        get() = StringResources.format(
            when {
                // CLAIMED is checked before isFreebie, so a claimed freebie uses the claimed-date
                // key.
                type == PrizePage.CLAIMED -> "user_prizes_claimed_date"
                isFreebie -> "claim_page_won_awarded"
                else -> "claim_page_won_title"
            },
            ImageLoader.formatDate(
                when (type == PrizePage.CLAIMED) {
                    // For a claimed prize the date is claimedAt, else updated, else 0. For
                    // example, claimedAt null and updated 1700 formats 1700.
                    true -> when (val time = claimedAt) {
                        null -> when (val updated = this@PrizeInfoModel.updated) {
                            null -> 0L
                            else -> updated
                        }
                        else -> time
                    }
                    else -> when (val time = created) {
                        // A prize that is not claimed uses created, or 0 when it is unset.
                        null -> 0L
                        else -> time
                    }
                }
            )
        )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(description)
            writeStringList(images)
            writeInt(if (isFreebie) 1 else 0)
            // A null tier writes only the flag 0, while a set tier writes 1 and then the value, so
            // the reader knows whether a second int follows.
            when (skillTier) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(skillTier)
                }
            }
            when (type) {
                null -> writeInt(0)
                else -> writeInt(1).let {
                    type.writeToParcel(this, flags)
                }
            }
            when (claimedAt) {
                null -> writeInt(0)
                else -> writeInt(1).let {
                    writeLong(claimedAt)
                }
            }
            when (updated) {
                null -> writeInt(0)
                else -> writeInt(1).let {
                    writeLong(updated)
                }
            }
            when (created) {
                null -> writeInt(0)
                else -> writeInt(1).let {
                    writeLong(created)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrizeInfoModel> {
            // Each readInt() == 0 check consumes a presence flag before its value, matching the
            // write order. A null name, description or image list makes the !! throw.
            override fun createFromParcel(parcel: Parcel): PrizeInfoModel = PrizeInfoModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else PrizePage.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )

            override fun newArray(size: Int): Array<PrizeInfoModel?> = arrayOfNulls(size)
        }
    }
}
