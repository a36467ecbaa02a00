package app.firebase.settings

import app.firebase.PopupNotificationKeys
import firebase.config.FirebaseRealtimeBase
import un.c_2

class BlockFirebaseDownSetting : FirebaseRealtimeBase<Boolean>() {
    override fun getQuery() =
        PopupNotificationKeys.defaultInstance.child("settings/BLOCK_FIREBASE_DOWN")

    /**
     * The cast throws if the stored value is missing or is not a boolean.
     */
    override fun mapSnapshot(snapshot: c_2) = snapshot.a.c.value as Boolean
}
