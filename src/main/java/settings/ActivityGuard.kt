package settings

import app.firebase.FirebaseSettings
import com.synorio.norbevex.firebasesettings.models.PopupFirebaseApiModel

/** The remote popups and texts, under the name the saga screens use. */
object ActivityGuard {
    fun findPopup(name: String): PopupFirebaseApiModel? = FirebaseSettings.getPopup(name)

    fun getAlertPopupFirebaseApiModel(key: String): PopupFirebaseApiModel? = FirebaseSettings.getPopup(key)

    fun getStringByKey(key: String): String = FirebaseSettings.getTranslation(key)
}
