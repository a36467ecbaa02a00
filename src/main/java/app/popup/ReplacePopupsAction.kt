/*
 * Replaces the manager's popups list with the given list, then shows each popup in order without
 * checking which were present before.
 */
package app.popup

import com.synorio.norbevex.model.firebase.inbox.PopupNotificationModel

class ReplacePopupsAction(private val manager: PopupManager) :
    (ArrayList<PopupNotificationModel>) -> Unit {

    override fun invoke(p1: ArrayList<PopupNotificationModel>) {
        with(manager) {
            popups.clear()
            popups.addAll(p1)
            popups.forEach { popup -> showPopup(popup) }
        }
    }
}
