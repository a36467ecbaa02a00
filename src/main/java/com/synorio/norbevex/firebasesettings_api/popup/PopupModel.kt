/*
 * Holds a popup's content (images, up to three buttons, title and message maps, flags) and writes
 * it to and reads it from an Android Parcel by hand. writeToParcel and the Parcel constructor must
 * handle fields in the same order. Nullable objects and the custom title map sit behind a 0/1
 * presence int, and string maps are written as a size followed by key/value pairs. Getters derive
 * button checks and Localized wrappers, and equality and hashing use key alone.
 */
package com.synorio.norbevex.firebasesettings_api.popup

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.core_data.Localized

data class PopupModel(
    var key: String = "",
    val bage_url: String? = null,
    val bottom_image_resource_id: String? = null,
    val button1: PopupButtonModel? = null,
    val button2: PopupButtonModel? = null,
    val button3: PopupButtonModel? = null,
    val is_X_button: Boolean = false,
    var main_image_url: String = "",
    val message: HashMap<String, String> = HashMap(),
    val prize_appears: Boolean = false,
    var title: HashMap<String, String> = HashMap(),
    val top_image_url: String? = null,
    var popupModeItem: PopupModeItem? = PopupModeItem(),
    val customTitleMap: HashMap<String, String>? = null,
    val customBackgroundResource: Int? = null,
    val showNorbevex: Boolean = false,
    var coinsOffer: Int = -1,
    var buttonTitleHack: String? = null,
) : Parcelable {
    /**
     * Only button1 and button2 are checked, so a popup with just button3 reports false.
     */
    val hasButtons: Boolean
        get() = button1 != null || button2 != null

    val hasTwoButtons: Boolean
        get() = button1 != null && button2 != null

    val localizedMessage: Localized
        get() = Localized("message", message)

    /**
     * A non-null customTitleMap replaces title even when it is empty: with customTitleMap = {} and
     * title = {en=Hi}, the Localized is built over the empty map.
     */
    val localizedTitle: Localized
        get() = Localized("title", customTitleMap ?: title)

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering or skipping one
     * read shifts every later value. Null strings read for non-null fields become empty through
     * orEmpty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcelableCreator<PopupButtonModel>().createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcelableCreator<PopupButtonModel>().createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcelableCreator<PopupButtonModel>().createFromParcel(parcel) else null,
        parcel.readInt() != 0,
        parcel.readString().orEmpty(),
        hashMapOf<String, String>().apply {
            // A size of 0 reads no entries and leaves the map empty.
            val size = parcel.readInt()
            repeat(size) {
                put(parcel.readString().orEmpty(), parcel.readString().orEmpty())
            }
        },
        parcel.readInt() != 0,
        hashMapOf<String, String>().apply {
            val size = parcel.readInt()
            repeat(size) {
                put(parcel.readString().orEmpty(), parcel.readString().orEmpty())
            }
        },
        parcel.readString(),
        if (parcel.readInt() != 0) parcelableCreator<PopupModeItem>().createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) hashMapOf<String, String>().apply {
            val size = parcel.readInt()
            repeat(size) {
                put(parcel.readString().orEmpty(), parcel.readString().orEmpty())
            }
        } else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
    )

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(bage_url)
        parcel.writeString(bottom_image_resource_id)
        // Nullable values are prefixed with a 0/1 presence flag
        if (button1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button1.writeToParcel(parcel, flags)
        }
        if (button2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button2.writeToParcel(parcel, flags)
        }
        if (button3 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button3.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (is_X_button) 1 else 0)
        parcel.writeString(main_image_url)
        // Written as a count, then alternating key and value strings, which the constructor reads
        // back with repeat(size).
        parcel.writeInt(message.size)
        message.forEach { (key, string) ->
            parcel.writeString(key)
            parcel.writeString(string)
        }
        parcel.writeInt(if (prize_appears) 1 else 0)
        parcel.writeInt(title.size)
        title.forEach { (key, string) ->
            parcel.writeString(key)
            parcel.writeString(string)
        }
        parcel.writeString(top_image_url)
        // Copied to a local because popupModeItem is a var and cannot be smart-cast to non-null.
        val modeItem = popupModeItem
        if (modeItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            modeItem.writeToParcel(parcel, flags)
        }
        if (customTitleMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customTitleMap.size)
            customTitleMap.forEach { (key, string) ->
                parcel.writeString(key)
                parcel.writeString(string)
            }
        }
        if (customBackgroundResource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customBackgroundResource)
        }
        parcel.writeInt(if (showNorbevex) 1 else 0)
        // Written without a presence flag, so the default -1 is read back like any other value.
        parcel.writeInt(coinsOffer)
        parcel.writeString(buttonTitleHack)
    }

    override fun equals(other: Any?): Boolean {
        // Two popups with the same key are equal even if every other field differs. A
        // non-PopupModel argument falls through to identity comparison, which is false.
        return if (other is PopupModel) {
            other.key == key
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // Hashes key only to match equals, so hash-based sets and maps treat popups with the same
        // key as one entry.
        return key.hashCode()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopupModel> {
            override fun createFromParcel(parcel: Parcel): PopupModel {
                return PopupModel(parcel)
            }

            override fun newArray(size: Int): Array<PopupModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
