/*
 * Holds a user's profile, balances, purchase totals and skill progress, and moves it between
 * Android components as a Parcelable. When these arguments are left out, the access token and
 * device country code come from session and device helpers. writeToParcel writes the fields in
 * constructor order, and CREATOR.createFromParcel reads them back by position in that same order,
 * so the two must always be edited together. The nested flags, address and progress models write
 * and read their own sections inline.
 */
package com.synorio.norbevex.saga.common.models

import android.os.Parcel
import android.os.Parcelable
import f5.Localizer as ActivityGuard
import parcel.ParcelWriter
import device.DeviceInfo
import util.AppUtils
import session.UserSession

data class SagaUserModel(
    val userId: String? = null,

    val accessToken: String? = UserSession.getAccessToken().takeIf { it.isNotEmpty() },

    val name: String? = null,
    val firstName: String? = null,
    val flags: UserFlagsModel,
    val lastName: String? = null,
    val avatar: String? = null,

    val balance: Int,
    val unclaimedPrizes: Int? = null,
    val email: String? = null,
    val wins: Int,
    val initialBalance: Int? = null,
    val address: AddressModel? = null,

    val purchasesNumber: Int? = null,
    val purchasesAmount: Float? = null,

    val deviceCountryCode: String = DeviceInfo.getCountryCode(),

    val initialAppVersion: String? = null,
    val forceFreeShipping: Boolean = false,
    val progress: ProgressModel? = null,

    val profitLevel: Int? = null,
    val countryCode: String? = null,

    val level: Int? = null,
    val ticketBalance: Int? = null,
    val skillProgressPercentage: Float? = null,
    val skillTier: Int? = null,

    val isBanned: Boolean = false,
    val personalCouponCode: String? = null,
    val googleCountry: String = "",
    val googleRegion: String = "",
    val isOptedOut: Boolean? = null
) : Parcelable {


    // The other-user branch builds both halves from the single name field, not from firstName or
    // lastName.
    val userNameForMachineQueue: String
        get() {
            return if (isCurrentUser)
                ActivityGuard.getString("common_you")
            else "${AppUtils.formatFirstName(name)} ${AppUtils.formatLastName(name)}"
        }

    // Kotlin's == handles null, so a null userId matches only when the session id is also null.
    private val isCurrentUser: Boolean
        get() = UserSession.getUserId() == userId

    // Nullable values are preceded by a presence marker: 0 for null, 1 when a value follows.
    override fun writeToParcel(out: Parcel, parcelFlags: Int) {
        out.writeString(userId)
        out.writeString(accessToken)
        out.writeString(name)
        out.writeString(firstName)
        // flags is non-null and gets no presence marker. UserFlagsModel.CREATOR reads this section
        // back at the same position.
        flags.writeToParcel(out, parcelFlags)
        out.writeString(lastName)
        out.writeString(avatar)
        out.writeInt(balance)
        // Example: a null unclaimedPrizes writes a single int 0, and the reader sees 0 and reads
        // nothing further. For a value, the reader expects marker 1 and then the int, so
        // writeFlaggedInt must produce that layout.
        if (unclaimedPrizes == null) {
            out.writeInt(0)
        } else {
            ParcelWriter.writeFlaggedInt(out, 1, unclaimedPrizes)
        }
        out.writeString(email)
        out.writeInt(wins)
        if (initialBalance == null) {
            out.writeInt(0)
        } else {
            ParcelWriter.writeFlaggedInt(out, 1, initialBalance)
        }
        if (address == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            address.writeToParcel(out, parcelFlags)
        }
        if (purchasesNumber == null) {
            out.writeInt(0)
        } else {
            ParcelWriter.writeFlaggedInt(out, 1, purchasesNumber)
        }
        if (purchasesAmount == null) {
            out.writeInt(0)
        } else {
            // Float fields write the marker directly and then the value, and the reader answers
            // with readFloat.
            out.writeInt(1)
            out.writeFloat(purchasesAmount)
        }
        out.writeString(deviceCountryCode)
        out.writeString(initialAppVersion)
        // Booleans travel as ints, and the reader counts any nonzero value as true.
        out.writeInt(if (forceFreeShipping) 1 else 0)
        if (progress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            progress.writeToParcel(out, parcelFlags)
        }
        if (profitLevel == null) {
            out.writeInt(0)
        } else {
            ParcelWriter.writeFlaggedInt(out, 1, profitLevel)
        }
        out.writeString(countryCode)
        if (level == null) {
            out.writeInt(0)
        } else {
            ParcelWriter.writeFlaggedInt(out, 1, level)
        }
        if (ticketBalance == null) {
            out.writeInt(0)
        } else {
            ParcelWriter.writeFlaggedInt(out, 1, ticketBalance)
        }
        if (skillProgressPercentage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(skillProgressPercentage)
        }
        if (skillTier == null) {
            out.writeInt(0)
        } else {
            ParcelWriter.writeFlaggedInt(out, 1, skillTier)
        }
        out.writeInt(if (isBanned) 1 else 0)
        out.writeString(personalCouponCode)
        out.writeString(googleCountry)
        out.writeString(googleRegion)
        // This is a three-state flag. Null writes 0, false writes 1 then 0, and true writes 1 then
        // 1.
        if (isOptedOut == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isOptedOut) 1 else 0)
        }
    }

    // Returning 0 declares that no special objects, such as file descriptors, are in the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // The arguments are positional and mirror writeToParcel exactly. A missing or extra read
    // shifts every later field, which corrupts values or makes a !! throw.
    companion object CREATOR : Parcelable.Creator<SagaUserModel> {
        override fun createFromParcel(parcel: Parcel): SagaUserModel {
            return SagaUserModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                UserFlagsModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else AddressModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ProgressModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }
        /**
         * newArray returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<SagaUserModel?> = arrayOfNulls(size)
    }
}
