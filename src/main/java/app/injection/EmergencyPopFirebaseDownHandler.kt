package app.injection

import app.dialog.BasePopupActivity
import app.firebase2.PopupProvider
import com.synorio.norbevex.NorbevexApp

/**
 * Shows the emergency popup when Firebase is down, picking a variant by the badgeStats preference.
 */
class EmergencyPopFirebaseDownHandler(val app: NorbevexApp) : (BasePopupActivity) -> Unit {
    override fun invoke(activity: BasePopupActivity) {
        // When badgeStats is true the "_dev" popup is shown and its result is ignored.
        if (app.userModelPrefs.badgeStats.value) {
            activity.showPopupWithDefaults(
                PopupProvider.getPopup("emergency_pop_firebase_down_dev"),
                onResult = IntIgnoringFunction
            )
        } else {
            activity.showPopupWithDefaults(
                PopupProvider.getPopup("emergency_pop_firebase_down"),
                onResult = FirebaseDownPopupCallback
            )
        }
    }
}
