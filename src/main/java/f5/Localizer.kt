package f5

import app.firebase2.FirebaseSettingsRepository
import app.norbevex.getFirebaseString
import com.synorio.norbevex.firebasesettings.models.PopupFirebaseApiModel

/**
 * The app's texts and popups from the remote settings, by key: an absent text is "", an absent
 * popup null.
 */
object Localizer {
    @JvmStatic
    fun getString(key: String): String = getFirebaseString(key)

    @JvmStatic
    fun getStringByKey(key: String): String = getFirebaseString(key)

    @JvmStatic
    fun getLocalizedText(key: String): String = getFirebaseString(key)

    @JvmStatic
    fun localize(key: String): String = getFirebaseString(key)

    @JvmStatic
    fun findPopup(name: String): PopupFirebaseApiModel? = FirebaseSettingsRepository.popupsModel?.values?.get(name)

    @JvmStatic
    fun getAlertPopupFirebaseApiModel(name: String): PopupFirebaseApiModel? = findPopup(name)

    /** True while the remote texts are not loaded: a screen built on them cannot be shown yet. */
    @JvmStatic
    fun isLocked(): Boolean = FirebaseSettingsRepository.stringsModel == null
}
