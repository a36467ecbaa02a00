/*
 * Wraps a welcome slide type as a parcelable list item for a progress adapter, where the enum name
 * is the only data stored.
 */
package com.synorio.norbevex.ui.demo.model

import android.os.Parcel
import android.os.Parcelable
import app.ui.list.ProgressAdapter.ProgressItem
import slide.WelcomeSlideType

data class WelcomeDemoSlide(
    val type: WelcomeSlideType
) : Parcelable, ProgressItem {
    /**
     * The enum ordinal serves as the view type, so reordering the enum's constants changes each
     * slide's type.
     */
    override val itemType: Int
        get() = type.ordinal

    /**
     * Reading back by name throws if the parcel holds no string or holds a name the enum lacks.
     */
    constructor(parcel: Parcel) : this(WelcomeSlideType.valueOf(parcel.readString()!!)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun areItemsTheSame(other: ProgressItem): Boolean {
        return areContentsTheSame(other)
    }

    override fun areContentsTheSame(other: ProgressItem): Boolean {
        return this == other
    }

    override fun getChangePayload(other: ProgressItem): Any? {
        return null
    }

    companion object CREATOR : Parcelable.Creator<WelcomeDemoSlide> {
        override fun createFromParcel(parcel: Parcel): WelcomeDemoSlide {
            return WelcomeDemoSlide(parcel)
        }

        override fun newArray(size: Int): Array<WelcomeDemoSlide?> {
            return arrayOfNulls(size)
        }
    }

}
