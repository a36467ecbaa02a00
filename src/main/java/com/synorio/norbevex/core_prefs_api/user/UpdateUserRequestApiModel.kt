/*
 * Carries the optional fields of a user update request and moves them across Android Parcel
 * boundaries. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 * Each nullable field is preceded by an int marker, 0 for null and 1 for present, and a Boolean
 * value follows its marker as one more int. deviceOffsetInSeconds is computed by default only when
 * the model is constructed directly, because createFromParcel passes in the stored value instead.
 */
package com.synorio.norbevex.core_prefs_api.user

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.util.dateformat.TimeFormatter

data class UpdateUserRequestApiModel(
    val appsflyerId: String? = null,
    val address: AddressModel? = null,
    val ABtestingParams: AbTestingParams? = null,
    val isOptedOut: Boolean? = null,
    val isGarteRiaFinished: Boolean? = null,
    val isFreePlayFTUEFinished: Boolean? = null,
    val deviceOffsetInSeconds: Long = TimeFormatter.getDeviceOffsetInSeconds()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appsflyerId)
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested model writes its own fields right after the marker 1, so the reader must
            // call AddressModel.CREATOR at exactly this point in the stream.
            address.writeToParcel(parcel, flags)
        }
        if (ABtestingParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ABtestingParams.writeToParcel(parcel, flags)
        }
        if (isOptedOut == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: isOptedOut = false writes 1 then 0, and null writes a single 0, so the
            // reader takes one or two ints here.
            parcel.writeInt(if (isOptedOut) 1 else 0)
        }
        if (isGarteRiaFinished == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isGarteRiaFinished) 1 else 0)
        }
        if (isFreePlayFTUEFinished == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFreePlayFTUEFinished) 1 else 0)
        }
        // This is written last and always, so the reader takes it with readLong after the five
        // marker blocks.
        parcel.writeLong(deviceOffsetInSeconds)
    }

    companion object CREATOR : Parcelable.Creator<UpdateUserRequestApiModel> {
        override fun createFromParcel(parcel: Parcel): UpdateUserRequestApiModel {
            // Kotlin evaluates arguments left to right, which keeps the reads in write order, and
            // each readInt() == 0 check uses up the marker before the value is read.
            return UpdateUserRequestApiModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else AddressModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<AbTestingParams>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UpdateUserRequestApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
