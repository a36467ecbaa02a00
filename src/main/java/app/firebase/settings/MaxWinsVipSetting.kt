/*
 * Reads the Long at settings/MAX_WINS_PER_PRIZE/VIP; a missing or non-integer value makes the cast
 * throw.
 */
package app.firebase.settings

import app.firebase.PopupNotificationKeys
import firebase.config.FirebaseRealtimeBase
import com.google.firebase.database.DataSnapshot

class MaxWinsVipSetting : FirebaseRealtimeBase<Long>() {
    override fun getQuery() =
        PopupNotificationKeys.defaultInstance.getReference("settings/MAX_WINS_PER_PRIZE/VIP")

    override fun mapSnapshot(snapshot: DataSnapshot) = snapshot.value as Long
}
