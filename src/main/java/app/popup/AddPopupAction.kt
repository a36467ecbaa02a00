/*
 * Shows a popup through the shared manager unless an equal model is already in its popups list.
 */
package app.popup

import com.synorio.norbevex.model.firebase.inbox.PopupNotificationModel

class AddPopupAction(private val manager: PopupManager) : (PopupNotificationModel) -> Unit {
    override fun invoke(p1: PopupNotificationModel) {
        with(manager) {
            if (!popups.contains(p1)) {
                showPopup(p1)
            }
        }
    }
}
