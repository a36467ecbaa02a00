package app.firebase.settings

import app.firebase.PopupNotificationKeys
import app.firebase.realtime.FirebaseRealtimeBase
import un.c_2

class MaxWinsVipSetting : FirebaseRealtimeBase() {
    override fun reference() =
        PopupNotificationKeys.defaultInstance.child("settings/MAX_WINS_PER_PRIZE/VIP")

    /**
     * The cast throws unless the VIP limit is stored as a whole number.
     */
    override fun parse(snapshot: c_2) = snapshot.a.c.value as Long
}
