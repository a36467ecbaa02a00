/*
 * Removes the first entry equal to the given model from the manager's popups list; an absent model
 * gives index -1 and nothing changes.
 */
package app.popup

import com.synorio.norbevex.model.firebase.inbox.PopupNotificationModel

class RemovePopupAction(private val manager: PopupManager) : (PopupNotificationModel) -> Unit {
    override fun invoke(p1: PopupNotificationModel) {
        with(manager) {
            popups.indexOf(p1).let {
                if (it in 0 until (popups.size)) {
                    popups.removeAt(it)
                }
            }
        }
    }
}
