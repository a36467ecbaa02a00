/*
 * Describes a popup button with optional action and image strings and per-key title texts,
 * parcelled through Parcelize and read by Gson.
 */
package com.synorio.norbevex.firebasesettings_api.popup

import android.os.Parcelable
import com.synorio.norbevex.core_data.Localized
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class PopupButtonModel(
    val action: String? = null,
    val image: String? = null,
    @SerializedName("title") val titleMap: HashMap<String, String> = HashMap()
) : Parcelable {

    /**
     * Passes titleMap unchanged, or the default empty map when no title was supplied.
     */
    fun getTitle() = Localized(key = "title", locale = titleMap)

}
