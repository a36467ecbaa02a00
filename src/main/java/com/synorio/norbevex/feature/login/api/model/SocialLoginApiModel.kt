/*
 * Carries the social login request payload and lets it cross Android process or component
 * boundaries as a Parcelable. writeToParcel writes every field in declaration order, and the
 * nested creator's createFromParcel reads them back in that same order. Both methods must
 * therefore change together whenever a field is added, removed or reordered. The Gson annotation
 * sends the A/B parameters under the JSON key "ABtestingParams" instead of the property name.
 */
package com.synorio.norbevex.feature.login.api.model

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.b_2
import com.synorio.norbevex.core_prefs_api.user.AbTestingParams
import com.google.gson.annotations.SerializedName as FieldName
import app.util.dateformat.TimeFormatter

/**
 * deviceOffsetInSeconds comes from TimeFormatter.currentOffsetSeconds() only when the caller omits
 * it; a parcel round trip restores the written value instead of computing it again.
 */
data class SocialLoginApiModel(
    val authProvider: String,
    val authToken: String,
    val deviceId: String?,
    val accessToken: String?,
    val locale: String,
    val platform: String?,
    val trafficSource: String,
    @field:FieldName("ABtestingParams")
    val abTestingParams: AbTestingParams,
    val facebookPromotion: Boolean?,
    val googlePromotion: Boolean?,
    val appVersion: String?,
    val deviceCountryCode: String?,
    val initialAppVersion: String?,
    val adSet: String?,
    val campaignId: String?,
    val referrerId: String?,
    val firebaseAnalyticsAppInstanceId: String?,
    val deviceOffsetInSeconds: Long = TimeFormatter.currentOffsetSeconds()
) : Parcelable {
    companion object {
        @JvmField val CREATOR = SocialLoginApiModelCreator()

        class SocialLoginApiModelCreator : Parcelable.Creator<SocialLoginApiModel> {
            // Non-null properties are read with !!, so a parcel holding null in one of those slots
            // throws NullPointerException instead of building a model.
            override fun createFromParcel(source: Parcel): SocialLoginApiModel = SocialLoginApiModel(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString()!!,
                source.readString(),
                source.readString()!!,
                source.readParcelable<AbTestingParams>(
                    SocialLoginApiModel::class.java.classLoader
                )!!,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readLong()
            )

            // Required by Parcelable.Creator for typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<SocialLoginApiModel?> = arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        // Zero declares that the parcel holds no file descriptors or other special objects.
        return 0
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(authProvider)
            writeString(authToken)
            writeString(deviceId)
            writeString(accessToken)
            writeString(locale)
            writeString(platform)
            writeString(trafficSource)
            // writeParcelable records the concrete class, so createFromParcel can rebuild
            // AbTestingParams through this class's class loader.
            writeParcelable(abTestingParams, flags)
            // A null flag is written as a single 0. createFromParcel treats a leading 0 as null;
            // otherwise it reads one more int and takes non-zero as true. Whatever the helper
            // writes for a present value must fit that two-int layout.
            facebookPromotion.apply { if (this == null) writeInt(0) else b_2.writePresentBoolean(dest, 1, this) }
            googlePromotion.apply { if (this == null) writeInt(0) else b_2.writePresentBoolean(dest, 1, this) }
            writeString(appVersion)
            writeString(deviceCountryCode)
            writeString(initialAppVersion)
            writeString(adSet)
            writeString(campaignId)
            writeString(referrerId)
            writeString(firebaseAnalyticsAppInstanceId)
            // Written last to match the final readLong in createFromParcel.
            writeLong(deviceOffsetInSeconds)
        }
    }
}
