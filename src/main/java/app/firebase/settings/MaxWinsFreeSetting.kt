package app.firebase.settings

import app.firebase.PopupNotificationKeys
import firebase.config.FirebaseRealtimeBase
import un.c_2

class MaxWinsFreeSetting : FirebaseRealtimeBase<Long>() {
    override fun getQuery() =
        PopupNotificationKeys.defaultInstance.child("settings/MAX_WINS_PER_PRIZE/FREE")

    /**
     * The cast throws if the stored value is missing or is not a whole number.
     */
    override fun mapSnapshot(snapshot: c_2) = snapshot.a.c.value as Long
}
