/*
 * Supplies ConfigRepository with the Firebase Realtime Database location of popup notifications
 * and a way to turn a snapshot from there into a PopupNotificationModel.
 */
package inbox.popup

import com.synorio.norbevex.model.firebase.inbox.PopupNotificationModel

import app.prefs.PrefsProvider

import app.machine.data.ConfigRepository

import app.firebase.PopupNotificationKeys

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference

class PopupNotificationRepository(networkPrefs: PrefsProvider) :
    ConfigRepository<PopupNotificationModel?>(networkPrefs) {

    override fun snapshotStore(): DatabaseReference {
        return PopupNotificationKeys.defaultInstance.getReference(PopupNotificationKeys.getPopupNotificationsPath())
    }

    /**
     * The nullable result passes straight through from fromDataSnapshot.
     */
    override fun toModel(snapshot: DataSnapshot): PopupNotificationModel? {
        return PopupNotificationModel.fromDataSnapshot(snapshot)
    }
}
