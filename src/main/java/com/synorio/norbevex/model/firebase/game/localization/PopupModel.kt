/*
 * Holds the content and settings of one game popup and can be built from a PopupFirebaseApiModel,
 * copied through a Parcel, or used to pick drawables and localized text for display. Parcelling
 * writes every field in a fixed order, and CREATOR reads them back in that same order, so the two
 * methods must change together. Image names from the source are normalized into drawable resource
 * names and looked up in the app's package at each property read, with per-property fallbacks.
 * Title and message maps are wrapped in Localized objects, and a custom title map takes precedence
 * when present.
 */
package com.synorio.norbevex.model.firebase.game.localization

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.synorio.norbevex.R
import com.synorio.norbevex.firebasesettings.models.PopupFirebaseApiModel
import com.synorio.norbevex.core_data.Localized
import app.App

/**
 * These symbols drive transformUrl, which turns a remote image name into a drawable resource name.
 */
private const val SPACE_SYMBOL = " "
private const val UNDERSCORE_SYMBOL = "_"
private const val HYPHEN_SYMBOL = "-"
private const val DOT_SYMBOL = "."
private const val DRAWABLE_RESOURCE_TYPE = "drawable"
/**
 * Appended after the extension is stripped, so the pressed-state image of a button resolves to a
 * second drawable of the same base name.
 */
private const val IMAGE_FILE_PRESSED_SUFFIX = "_down"
private const val TITLE_KEY = "title"
private const val MESSAGE_KEY = "message"

/**
 * Although this is a data class, equals and hashCode are overridden below and depend on key only;
 * copy and toString still cover every constructor property.
 */
data class PopupModel(
    var key: String = "",
    val bage_url: String? = null,
    val bottom_image_resource_id: String? = null,
    val button1: PopupButtonModel? = null,
    val button2: PopupButtonModel? = null,
    val button3: PopupButtonModel? = null,
    val is_X_button: Boolean = false,
    var main_image_url: String = "",
    val message: HashMap<String, String> = hashMapOf(),
    val prize_appears: Boolean = false,
    var title: HashMap<String, String> = hashMapOf(),
    val top_image_url: String? = null,
    var popupModeItem: PopupModeItem? = PopupModeItem(),
    val customTitleMap: HashMap<String, String>? = null,
    val customBackgroundResource: Int? = null,
    val showNorbevex: Boolean = false,
    var coinsOffer: Int = -1,
    var buttonTitleHack : String? = null
):Parcelable {

    /**
     * Fields this source does not provide (custom title, background, showNorbevex, coinsOffer,
     * buttonTitleHack) keep their defaults; a null source yields an empty key and empty maps.
     */
    constructor(popupModel: PopupFirebaseApiModel?) : this(
        key = popupModel?.key ?: "",
        bage_url = popupModel?.bage_url,
        bottom_image_resource_id = popupModel?.bottom_image_resource_id,
        button1 = popupModel?.button1?.let { PopupButtonModel(it) },
        button2 = popupModel?.button2?.let { PopupButtonModel(it) },
        button3 = popupModel?.button3?.let { PopupButtonModel(it) },
        is_X_button = popupModel?.is_X_button ?: false,
        main_image_url = popupModel?.main_image_url ?: "",
        message = popupModel?.message?.let { HashMap(it) } ?: hashMapOf(),
        prize_appears = popupModel?.prize_appears ?: false,
        title = popupModel?.title?.let { HashMap(it) } ?: hashMapOf(),
        top_image_url = popupModel?.top_image_url,
        popupModeItem = PopupModeItem()
    )

    /**
     * Maps are written as a size followed by key/value pairs, and nullable custom fields get a 0/1
     * presence flag first; createFromParcel relies on exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(bage_url)
        parcel.writeString(bottom_image_resource_id)
        parcel.writeTypedObject(button1, flags)
        parcel.writeTypedObject(button2, flags)
        parcel.writeTypedObject(button3, flags)
        // Booleans travel as 1 or 0 and are read back as "not zero".
        parcel.writeInt(if (is_X_button) 1 else 0)
        parcel.writeString(main_image_url)
        parcel.writeInt(message.size)
        for (entry in message) {
            parcel.writeString(entry.key)
            parcel.writeString(entry.value)
        }
        parcel.writeInt(if (prize_appears) 1 else 0)
        parcel.writeInt(title.size)
        for (entry in title) {
            parcel.writeString(entry.key)
            parcel.writeString(entry.value)
        }
        parcel.writeString(top_image_url)
        parcel.writeTypedObject(popupModeItem, flags)
        // The local copy lets the compiler smart-cast the nullable property to non-null inside the
        // else branch.
        val customTitleMap = customTitleMap
        if (customTitleMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customTitleMap.size)
            for (entry in customTitleMap) {
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }
        val customBackgroundResource = customBackgroundResource
        if (customBackgroundResource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customBackgroundResource)
        }
        parcel.writeInt(if (showNorbevex) 1 else 0)
        parcel.writeInt(coinsOffer)
        parcel.writeString(buttonTitleHack)
    }

    /**
     * Equality looks at key alone, so two popups with the same key but different content compare
     * equal; hashCode also uses key alone so hashed collections agree with equals.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is PopupModel) {
            other.key == this.key
        } else {
            // Any other type falls back to reference equality, which is false here because other
            // cannot be this instance.
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    /**
     * Resources.getIdentifier returns 0 when no drawable of that name exists in the app's package,
     * which callers treat as "not found".
     */
    private fun getResourceId(resourceName: String): Int {
        return App.instance().resources.getIdentifier(
            resourceName, DRAWABLE_RESOURCE_TYPE, App.instance().packageName
        )
    }

    /**
     * Returns null only when uriString is null; a name with no matching drawable yields 0, which
     * an elvis fallback alone does not replace.
     */
    private fun getResourceIdFromUri(uriString: String?, fileSuffix: String = ""): Int? {
        return uriString?.let {
            val transformedUri = transformUrl(it, fileSuffix)
            getResourceId(transformedUri)
        }
    }

    /**
     * Example: "Play Now-Button.PNG" with suffix "_down" becomes "Play_Now_Button.PNG", then
     * "play_now_button.png", then "play_now_button" after splitting at the first dot, and finally
     * "play_now_button_down". A name with no dot is kept whole.
     */
    private fun transformUrl(url: String, suffix: String = ""): String {
        return url.replace(SPACE_SYMBOL, UNDERSCORE_SYMBOL)
            .replace(HYPHEN_SYMBOL, UNDERSCORE_SYMBOL)
            .lowercase()
            .split(DOT_SYMBOL)[0] + suffix
    }

    /**
     * The green button is used when button1 or its image is null, or when the image name has no
     * matching drawable.
     */
    @get:DrawableRes
    val buttonDrawableIdForButton1: Int
        get() = getResourceIdFromUri(button1?.image)?.takeIf { it != 0 }
            ?: R.drawable.green_button

    /**
     * The pressed-state lookup mirrors button1's normal image but falls back to green_button_down.
     */
    @get:DrawableRes
    val buttonPressedDrawableIdForButton1: Int
        get() = getResourceIdFromUri(button1?.image, IMAGE_FILE_PRESSED_SUFFIX)?.takeIf { it != 0 }
            ?: R.drawable.green_button_down

    /**
     * Button2 has no fallback drawable, so a missing image or an unmatched name both yield 0.
     */
    @get:DrawableRes
    val buttonDrawableIdForButton2: Int
        get() = getResourceIdFromUri(button2?.image) ?: 0

    @get:DrawableRes
    val buttonPressedDrawableIdForButton2: Int
        get() = getResourceIdFromUri(button2?.image, IMAGE_FILE_PRESSED_SUFFIX) ?: 0

    /**
     * As with button2, a missing or unmatched bottom image gives 0.
     */
    @get:DrawableRes
    val bottomDrawableId: Int
        get() = getResourceIdFromUri(bottom_image_resource_id) ?: 0

    /**
     * Only button1 and button2 are checked; button3 does not count toward either result.
     */
    fun getHasButtons(): Boolean {
        return button1 != null || button2 != null
    }

    fun getHasTwoButtons(): Boolean {
        return button1 != null && button2 != null
    }

    fun getLocalizedMessage(): Localized {
        return Localized(MESSAGE_KEY, message)
    }

    /**
     * A non-null customTitleMap replaces title even when it is empty.
     */
    fun getLocalizedTitle(): Localized {
        return Localized(TITLE_KEY, customTitleMap ?: title)
    }

    /**
     * The key is compared exactly and case-sensitively against these two values.
     */
    fun showTimerView(): Boolean {
        return this.key == "Gameplay_lost_game" || this.key == "Gameplay_lost_game_with_discount"
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopupModel> {
            // Fields are read in the same order writeToParcel wrote them. key and main_image_url
            // use !! because they were written from non-null Strings.
            override fun createFromParcel(parcel: Parcel): PopupModel {
                return PopupModel(
                    key = parcel.readString()!!,
                    bage_url = parcel.readString(),
                    bottom_image_resource_id = parcel.readString(),
                    button1 = parcel.readTypedObject(PopupButtonModel.CREATOR),
                    button2 = parcel.readTypedObject(PopupButtonModel.CREATOR),
                    button3 = parcel.readTypedObject(PopupButtonModel.CREATOR),
                    is_X_button = parcel.readInt() != 0,
                    main_image_url = parcel.readString()!!,
                    message = readStringMap(parcel),
                    prize_appears = parcel.readInt() != 0,
                    title = readStringMap(parcel),
                    top_image_url = parcel.readString(),
                    popupModeItem = parcel.readTypedObject(PopupModeItem.CREATOR),
                    customTitleMap = if (parcel.readInt() == 0) null else readStringMap(parcel),
                    customBackgroundResource = if (parcel.readInt() == 0) null else parcel.readInt(),
                    showNorbevex = parcel.readInt() != 0,
                    coinsOffer = parcel.readInt(),
                    buttonTitleHack = parcel.readString()
                )
            }

            // Reads a size followed by that many key/value string pairs.
            @Suppress("UNCHECKED_CAST")
            private fun readStringMap(parcel: Parcel): HashMap<String, String> {
                // The stored count is used both as the loop bound and as the map's initial
                // capacity.
                val size = parcel.readInt()
                val map = HashMap<String?, String?>(size)
                for (index in 0 until size) {
                    map[parcel.readString()] = parcel.readString()
                }
                // The cast is unchecked; the entries written by writeToParcel come from maps typed
                // with non-null String keys and values.
                return map as HashMap<String, String>
            }

            // The array is filled with nulls, as required by Parcelable.Creator for typed-array
            // reads.
            override fun newArray(size: Int): Array<PopupModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
