/*
 * Describes a popup button by an action, an image and a title map keyed by locale, buildable from
 * the settings API model and passed between Android components as a Parcelable. writeToParcel and
 * createFromParcel must stay in step: action, image, map size, then that many key and value
 * strings, read back in the same order.
 */
package com.synorio.norbevex.model.firebase.game.localization

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.firebasesettings.models.PopupButtonFirebaseApiModel
import com.synorio.norbevex.core_data.Localized
import com.google.gson.annotations.SerializedName

private const val TITLE_KEY = "title"

data class PopupButtonModel(
    val action: String? = null,

    val image: String? = null,

    @SerializedName(TITLE_KEY)
    val titleMap: HashMap<String, String> = HashMap()
) : Parcelable {

    constructor(popupButtonModel: PopupButtonFirebaseApiModel) : this(
        action = popupButtonModel.action,
        image = popupButtonModel.image,
        titleMap = popupButtonModel.title ?: HashMap<String, String>()
    )

    /**
     * A new Localized wrapper is built on every read, under the same key used for JSON
     * serialization.
     */
    val title: Localized get() = Localized(
            key = TITLE_KEY,
            locale = titleMap
        )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(action)
            writeString(image)
            // The count is written first so the reader knows how many pairs follow; an empty map
            // writes 0 and no pairs.
            writeInt(titleMap.size)
            titleMap.forEach { (key, value) ->
                writeString(key)
                writeString(value)
            }
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<PopupButtonModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PopupButtonModel {
            val action = parcel.readString()
            val image = parcel.readString()
            val sizeTypeName = parcel.readInt()
            // The map is built with nullable types because readString may return null; the cast
            // below is unchecked and does not inspect entries.
            val title = HashMap<String?, String?>(sizeTypeName).apply {
                for (i in 0 until sizeTypeName) {
                    put(
                        parcel.readString(),
                        parcel.readString(),
                    )
                }
            }

            return PopupButtonModel(
                action = action,
                image = image,
                titleMap = title as HashMap<String, String>,
            )
        }

        override fun newArray(size: Int): Array<PopupButtonModel?> {
            return arrayOfNulls(size)
        }
    }
}
