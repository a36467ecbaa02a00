/*
 * Shows the Firebase-down emergency popup on a given BasePopupActivity, choosing the popup key
 * from the user's developer flag.
 */
package app.injection

import app.dialog.BasePopupActivity
import app.firebase2.PopupProvider
import com.synorio.norbevex.NorbevexApp

class EmergencyPopFirebaseDownHandler(val app: NorbevexApp) : (BasePopupActivity<*>) -> Unit {
    override fun invoke(activity: BasePopupActivity<*>) {
        // For a developer the "_dev" popup is shown and its result is ignored.
        if (app.userModelPrefs.developer.value) {
            activity.showPopup(
                PopupProvider.getPopup("emergency_pop_firebase_down_dev"),
                onClick = IntIgnoringFunction
            )
        } else {
            // Any other user gets the non-dev popup, and its clicks go to
            // FirebaseDownPopupCallback.
            activity.showPopup(
                PopupProvider.getPopup("emergency_pop_firebase_down"),
                onClick = FirebaseDownPopupCallback
            )
        }
    }
}
