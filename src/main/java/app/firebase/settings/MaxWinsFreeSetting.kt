package app.firebase.settings

import app.firebase.PopupNotificationKeys
import app.firebase.realtime.FirebaseRealtimeBase
import un.c_2

class MaxWinsFreeSetting : FirebaseRealtimeBase() {
    override fun reference() =
        PopupNotificationKeys.defaultInstance.child("settings/MAX_WINS_PER_PRIZE/FREE")

    /**
     * The cast throws if the stored value is missing or is not a whole number.
     */
    override fun parse(snapshot: c_2) = snapshot.a.c.value as Long
}
