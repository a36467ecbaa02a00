/*
 * Reads the Long at settings/MAX_WINS_PER_PRIZE/FREE; a missing or non-integer value makes the
 * cast throw.
 */
package app.firebase.settings

import app.firebase.PopupNotificationKeys
import firebase.config.FirebaseRealtimeBase
import com.google.firebase.database.DataSnapshot

class MaxWinsFreeSetting : FirebaseRealtimeBase<Long>() {
    override fun getQuery() =
        PopupNotificationKeys.defaultInstance.getReference("settings/MAX_WINS_PER_PRIZE/FREE")

    override fun mapSnapshot(snapshot: DataSnapshot) = snapshot.value as Long
}
