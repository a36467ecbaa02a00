/*
 * Reads the boolean at settings/BLOCK_FIREBASE_DOWN from the realtime database; a missing or
 * non-boolean value makes the cast throw.
 */
package app.firebase.settings

import app.firebase.PopupNotificationKeys
import firebase.config.FirebaseRealtimeBase
import com.google.firebase.database.DataSnapshot

class BlockFirebaseDownSetting : FirebaseRealtimeBase<Boolean>() {
    override fun getQuery() =
        PopupNotificationKeys.defaultInstance.getReference("settings/BLOCK_FIREBASE_DOWN")

    override fun mapSnapshot(snapshot: DataSnapshot) = snapshot.value as Boolean
}
