/*
 * Builds popup models by key. Two fixed keys get popups whose button, message and title texts come
 * from Android string resources, filled only under "en". Any other key is copied field by field
 * from the popup entries held by FirebaseSettingsRepository. The tag reads an error title from the
 * same settings' strings.
 */
package firebase

import android.content.Context
import app.firebase2.FirebaseSettingsRepository
import com.synorio.norbevex.R
import com.synorio.norbevex.firebasesettings_api.popup.PopupButtonModel
import com.synorio.norbevex.firebasesettings_api.popup.PopupModeItem
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import app.callbacks3.PopupProvider

object FirebasePopupProvider : PopupProvider {
    /**
     * Must be assigned before either fixed popup is built, since reading an unset lateinit
     * property throws.
     */
    lateinit var context: Context
    /**
     * Fixed keys are checked first, so settings entries stored under those keys are never used.
     */
    override fun getPopup(key: String): PopupModel = when {
        key == "VIP_welcome_to_the_club_new" -> {
            PopupModel(
                "VIP_welcome_to_the_club_new",
                button1 = PopupButtonModel(
                    "NO_ACTION",
                    "green button.png",
                    hashMapOf("en" to context.getString(R.string.popup_button_awesome))
                )
            )
        }
        key == "initialization_no_internet_dialog_key" -> {
            PopupModel(
                "initialization_no_internet_dialog_key",
                button1 = PopupButtonModel(
                    "DISMISS_POPUP",
                    "green button.png",
                    hashMapOf("en" to context.getString(R.string.popup_button_ok))
                ),
                message = hashMapOf("en" to context.getString(R.string.common_error_no_internet_connection)),
                title = hashMapOf("en" to context.getString(R.string.popup_title_error))

            )
        }
        else -> {
            // apply writes the key into the stored entry itself. With no settings or no entry for
            // the key, model is null and every field falls back: empty key and image url, false
            // flags, empty maps and null buttons.
            val model = FirebaseSettingsRepository.popupsModel?.values?.get(key)?.apply { this.key = key }
            PopupModel(
                model?.key ?: "",
                model?.bage_url,
                model?.bottom_image_resource_id,
                model?.button1?.let { PopupButtonModel(it.action, it.image, it.title ?: HashMap()) },
                model?.button2?.let { PopupButtonModel(it.action, it.image, it.title ?: HashMap()) },
                model?.button3?.let { PopupButtonModel(it.action, it.image, it.title ?: HashMap()) },
                model?.is_X_button ?: false,
                model?.main_image_url ?: "",
                HashMap(model?.message ?: mapOf()),
                model?.prize_appears ?: false,
                HashMap(model?.title ?: mapOf()),
                model?.top_image_url,
                PopupModeItem()
            )
        }
    }

    /**
     * Reads the default error title text from the string settings, or an empty string when it is
     * missing, and turns each %@ into %s.
     */
    override val tag: String
        get() = (FirebaseSettingsRepository.stringsModel?.getStringByKey(
            "default_error_title_text"
        ) ?: "").replace("%@", "%s")

    /** The popup of [key], as [getPopup]. */
    fun getString(key: String): PopupModel = getPopup(key)
}
