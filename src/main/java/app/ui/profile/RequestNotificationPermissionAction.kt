/*
 * Toggles push notifications, routing the toggle through a permission request on newer Android
 * versions.
 */
package app.ui.profile

import android.os.Build
import com.synorio.norbevex.service.NotificationService
import com.synorio.norbevex.ui.main.profile.settings.ProfileSettingsDialog

class RequestNotificationPermissionAction(val dialog: ProfileSettingsDialog) : () -> Unit {

    override fun invoke() {
        val sdkInt = Build.VERSION.SDK_INT
        val toggleAction = EnableNotificationsAction(dialog)
        // On TIRAMISU (API 33) and later, EnableNotificationsAction is handed to the host's
        // requestPermission as its callback. Earlier versions run the same toggle steps directly.
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            val host = dialog.hostLazy.value
            host.requestPermission(toggleAction)
        } else {
            val vm = dialog.settingsViewModel
            val prefs = vm.appPrefs
            val enabled = prefs.getSettings().get()
            // A set flag turns notifications off; otherwise a token fetch starts and the flag is
            // stored as true.
            if (enabled) {
                vm.turnOffPushNotifications()
            } else {
                NotificationService
                        .fetchToken()
                prefs.getSettings().set(true)
            }
        }
    }
}
