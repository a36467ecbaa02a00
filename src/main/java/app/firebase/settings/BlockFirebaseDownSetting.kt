package app.firebase.settings

import app.firebase.PopupNotificationKeys
import app.firebase.realtime.FirebaseRealtimeBase
import un.c_2

class BlockFirebaseDownSetting : FirebaseRealtimeBase() {
    override fun reference() =
        PopupNotificationKeys.defaultInstance.child("settings/BLOCK_FIREBASE_DOWN")

    /**
     * The cast throws if the stored value is missing or is not a boolean.
     */
    override fun parse(snapshot: c_2) = snapshot.a.c.value as Boolean
}
