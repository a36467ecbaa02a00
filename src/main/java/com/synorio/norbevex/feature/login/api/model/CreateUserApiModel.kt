/*
 * Bundles the profile, credential, device and attribution values for creating a user, and passes
 * them through Android Parcel. writeToParcel writes them in a fixed order: five nullable strings,
 * then the optional parcelable AbTestingParams, then eleven more strings, and last the device
 * offset as a long. createFromParcel reads them back by position, in exactly that order, through
 * the primary constructor. Adding, removing or reordering a property therefore needs matching
 * edits in both places.
 */
package com.synorio.norbevex.feature.login.api.model

import android.os.Parcel
import android.os.Parcelable

import com.synorio.norbevex.core_prefs_api.user.AbTestingParams

import com.google.gson.annotations.SerializedName as SerializedKey

import app.util.dateformat.TimeFormatter

/**
 * deviceOffsetInSeconds defaults to TimeFormatter.currentOffsetInSeconds() only when the
 * constructor is called without it. createFromParcel always passes the stored long, so a copy
 * rebuilt from a Parcel keeps the sender's offset instead of recomputing it.
 */
data class CreateUserApiModel(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val password: String?,
    val accessToken: String?,

    @field:SerializedKey("ABtestingParams")
    val abTestingParams: AbTestingParams?,

    val deviceId: String?,
    val locale: String?,
    val platform: String?,
    val appVersion: String?,
    val deviceCountryCode: String?,
    val initialAppVersion: String?,
    val trafficSource: String?,
    val adSet: String?,
    val campaignId: String?,
    val referrerId: String?,
    val firebaseAnalyticsAppInstanceId: String?,
    val deviceOffsetInSeconds: Long = TimeFormatter.currentOffsetInSeconds()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CreateUserApiModel> {
        override fun createFromParcel(parcel: Parcel): CreateUserApiModel {
            return CreateUserApiModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(CreateUserApiModel::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CreateUserApiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(accessToken)
        // writeParcelable also records the concrete class, which is why createFromParcel passes a
        // class loader to readParcelable. A null abTestingParams comes back as null.
        parcel.writeParcelable(abTestingParams, flags)
        parcel.writeString(deviceId)
        parcel.writeString(locale)
        parcel.writeString(platform)
        parcel.writeString(appVersion)
        parcel.writeString(deviceCountryCode)
        parcel.writeString(initialAppVersion)
        parcel.writeString(trafficSource)
        parcel.writeString(adSet)
        parcel.writeString(campaignId)
        parcel.writeString(referrerId)
        parcel.writeString(firebaseAnalyticsAppInstanceId)
        // This is written last to match the final readLong in createFromParcel.
        parcel.writeLong(deviceOffsetInSeconds)
    }

    override fun describeContents(): Int {
        return 0
    }
}
