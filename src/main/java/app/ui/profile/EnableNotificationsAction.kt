/*
 * Toggles push notifications from the stored setting. When the setting is on, the view model turns
 * notifications off; when it is off, a token fetch starts and the setting is set to true.
 */
package app.ui.profile

import com.synorio.norbevex.service.NotificationService
import com.synorio.norbevex.ui.main.profile.settings.ProfileSettingsDialog

class EnableNotificationsAction(val dialog: ProfileSettingsDialog) : () -> Unit {

    override fun invoke() {
        val vm = dialog.settingsViewModel
        val prefs = vm.appPrefs
        val enabled = prefs.getSettings().get()
        if (enabled) {
            vm.turnOffPushNotifications()
        } else {
            NotificationService
                    .fetchToken()
            prefs.getSettings().set(true)
        }
    }
}
