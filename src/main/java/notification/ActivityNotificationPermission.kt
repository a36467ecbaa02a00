/*
 * Checks whether notifications may be posted and, if they may not, prompts for that permission
 * through a launcher registered on a weakly held activity. registerLauncher must run first, before
 * the activity starts as AndroidX requires, or a denied permission leads to no prompt at all. The
 * user's answer reaches only the onResult callback, never onPermissionGranted.
 */
package notification

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import application.AppContext
import java.lang.ref.WeakReference

class ActivityNotificationPermission(private val activityRef: WeakReference<AppCompatActivity>?): PermissionRequester {

    private var launcher: ActivityResultLauncher<String>? = null

    override fun requestPermission(onPermissionGranted: () -> Unit) {
        // The local copy lets the compiler smart-cast the mutable field after the null check
        // below.
        val launcher = launcher

        when {
            ContextCompat.checkSelfPermission(
                AppContext.get(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED -> {
                onPermissionGranted()
            }

            ContextCompat.checkSelfPermission(
                AppContext.get(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_DENIED && launcher != null -> {
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun registerLauncher(onResult: (Boolean) -> Unit) {
        // A null or cleared reference leaves launcher null, so later requests never prompt.
        val activity = activityRef?.get()
        activity?.let {
            launcher = it.registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                onResult(isGranted)
            }
        }
    }

}
