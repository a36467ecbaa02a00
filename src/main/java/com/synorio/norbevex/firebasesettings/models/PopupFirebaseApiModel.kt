/*
 * Carries the settings for one popup: image URLs and a resource id, message and title maps, up to
 * three buttons, a coin offer, a mode item and several flags, all mutable. localizedMessage and
 * localizedTitle wrap the current maps in a new Localized on every read. Parcelling writes one int
 * marker, and the creator reads it and returns a fresh instance with every field at its default.
 */
package com.synorio.norbevex.firebasesettings.models

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.core_data.Localized

class PopupFirebaseApiModel : Parcelable {
    var top_image_url: String? = null
    var bottom_image_url: String? = null
    var bottom_image_resource_id: String? = null
    var main_image_url: String? = null
    var prize_appears = false
    /**
     * Starts as an empty map and is non-null, so localizedMessage always has a map to pass on.
     */
    var message: HashMap<String, String> = HashMap()
    var title: HashMap<String, String> = HashMap()
    var customTitleMap: HashMap<String, String>? = null
    var coinsOffer: Int? = null
    var customBackgroundResource: Int? = null
    var button1: PopupButtonFirebaseApiModel? = null
    var button2: PopupButtonFirebaseApiModel? = null
    var button3: PopupButtonFirebaseApiModel? = null
    var popupModeItem: PopupModeItem? = null
    var buttonTitleHack: String? = null
    var bage_url: String? = null
    var key: String? = null
    var is_X_button: Boolean? = null
    var showNorbevex = false

    var message2: Map<String, String>? = null

    /**
     * Built anew on each read, so later changes to message are reflected.
     */
    val localizedMessage: Localized
        get() = Localized("message", message)

    // The custom title map takes precedence over the default title
    val localizedTitle: Localized
        get() = Localized("title", customTitleMap ?: title)

    constructor() {}

    fun getIs_X_button(): Boolean? {
        return is_X_button
    }

    /**
     * Takes a non-null Boolean, so is_X_button is null only before a set or after a direct null
     * assignment to the property.
     */
    fun setIs_X_button(isXButton: Boolean) {
        is_X_button = isXButton
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupFirebaseApiModel?> =
            object : Parcelable.Creator<PopupFirebaseApiModel?> {
                override fun createFromParcel(parcel: Parcel): PopupFirebaseApiModel? {
                    // Consumes the single int writeToParcel wrote before building the empty
                    // instance.
                    parcel.readInt()
                    return PopupFirebaseApiModel()
                }

                override fun newArray(i: Int): Array<PopupFirebaseApiModel?> {
                    return arrayOfNulls(i)
                }
            }
    }
}
