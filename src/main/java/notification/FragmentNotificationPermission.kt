/*
 * Does the same permission check and prompt as the activity version, but registers the launcher on
 * a weakly held fragment. registerLauncher has to be called before the fragment is created for the
 * registration to work. Until a launcher exists, a denied permission ends the request quietly, and
 * onPermissionGranted runs only when the permission is already held.
 */
package notification

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import application.AppContext
import java.lang.ref.WeakReference

class FragmentNotificationPermission(private val fragmentRef: WeakReference<Fragment>?): PermissionRequester {

    private var launcher: ActivityResultLauncher<String>? = null

    override fun requestPermission(onPermissionGranted: () -> Unit) {

        // Copied into a local so the null test in the second branch smart-casts it.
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
        // If the fragment is gone, no launcher is stored.
        val fragment = fragmentRef?.get()
        fragment?.let {
            launcher = it.registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                onResult(isGranted)
            }
        }
    }
}
