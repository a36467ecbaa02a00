/*
 * Holds the skin feature settings as three nullable fields and makes the class Parcelable. The
 * creator reads back the single marker int and returns a new instance, so any values set on the
 * original do not survive being parcelled.
 */
package com.synorio.norbevex.firebasesettings_api

import android.os.Parcel
import android.os.Parcelable

class SkinsGeneralSettings() : Parcelable {
    /**
     * Each field stays null until something assigns it.
     */
    var IS_FEATURE_AVAILABLE: Boolean? = null
    var MIN_USER_XP_LEVEL_TO_SEE_SKINS: Int? = null
    var MIN_USER_XP_LEVEL_TO_PURCHASE_SKINS: Int? = null

    override fun describeContents() = 0

    // Only a marker value is written; the settings themselves are not parcelled.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<SkinsGeneralSettings> {
        override fun createFromParcel(parcel: Parcel): SkinsGeneralSettings {
            // Reads the marker int so the parcel position matches what writeToParcel wrote.
            parcel.readInt()
            return SkinsGeneralSettings()
        }

        override fun newArray(size: Int): Array<SkinsGeneralSettings?> {
            return arrayOfNulls(size)
        }
    }
}
