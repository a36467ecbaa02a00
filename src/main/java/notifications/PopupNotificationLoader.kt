package notifications

import app.prefs.UserStore
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import localization.LocalizedStrings
import popups.PopupQueue

/**
 * Reads the popup notifications the server left for the user (their popup keys, under the user's
 * path in the realtime database) and queues each popup once, removing the notification.
 */
class PopupNotificationLoader(private val userModelPrefs: UserStore) {

    fun load() {
        val reference = FirebaseDatabase.getInstance().getReference("popupNotifications/" + userModelPrefs.sessionToken)
        reference.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                for (child in snapshot.children) {
                    val key = child.getValue(String::class.java) ?: child.key ?: continue
                    PopupQueue.queue.add(LocalizedStrings.get(key))
                    child.ref.removeValue()
                }
            }

            override fun onCancelled(error: DatabaseError) = Unit
        })
    }
}
