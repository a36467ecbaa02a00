/*
 * Lists three kinds of prize unavailability, each tying a title string key, a call-to-action
 * string key and a drawable together. The enum is Parcelable by writing only its constant name to
 * the parcel and looking the constant up again by that name when reading.
 */
package com.synorio.norbevex.util.dialogs.prize

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.synorio.norbevex.R

enum class PrizeLimitationType(
    val titleStringKey: String,
    val ctaTextStringKey: String,
    @DrawableRes val imageResId: Int
) : Parcelable {
    LIMITED_TIME(
        titleStringKey = "limited_time_prize_popup_title",
        ctaTextStringKey = "limited_time_prize_popup_CTA",
        imageResId = R.drawable.times_up_norbevex
    ),
    LIMITED_STOCK(
        titleStringKey = "limited_stock_popup_title",
        ctaTextStringKey = "limited_stock_popup_CTA",
        imageResId = R.drawable.out_of_stock_norbevex
    ),
    NOT_YET_AVAILABLE(
        titleStringKey = "prize_not_yet_available_popup_title",
        ctaTextStringKey = "prize_not_yet_available_popup_CTA",
        imageResId = R.drawable.coming_soon_norbevex
    );

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrizeLimitationType> = object : Parcelable.Creator<PrizeLimitationType> {
            override fun createFromParcel(parcel: Parcel): PrizeLimitationType {
                // Reading depends on the name written by writeToParcel. A null or unknown name
                // throws instead of falling back to a default.
                val name = parcel.readString()!!
                return valueOf(name)
            }

            override fun newArray(size: Int): Array<PrizeLimitationType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
