package localization

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import firebase.FirebasePopupProvider

/** The popups the remote settings define, by key. */
object LocalizedStrings {

    @JvmStatic
    fun get(key: String): PopupModel = FirebasePopupProvider.getPopup(key)
}
