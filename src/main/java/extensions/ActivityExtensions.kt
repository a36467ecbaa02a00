package extensions

import androidx.appcompat.app.AppCompatActivity
import notification.ActivityNotificationPermission
import notification.PermissionRequester
import java.lang.ref.WeakReference

object ActivityExtensions {
    /** Asks for the notification permission on behalf of the activity, held weakly. */
    @JvmStatic
    fun createPermissionRequester(activity: AppCompatActivity): PermissionRequester =
        ActivityNotificationPermission(WeakReference(activity))
}
