package app.firebase.settings

import app.firebase.PopupNotificationKeys
import firebase.config.FirebaseRealtimeBase
import un.c_2

class MaxWinsVipSetting : FirebaseRealtimeBase<Long>() {
    override fun getQuery() =
        PopupNotificationKeys.defaultInstance.child("settings/MAX_WINS_PER_PRIZE/VIP")

    /**
     * The cast throws unless the VIP limit is stored as a whole number.
     */
    override fun mapSnapshot(snapshot: c_2) = snapshot.a.c.value as Long
}
