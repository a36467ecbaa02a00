/*
 * Callback that records a true result under the welcome-slides action key on the club welcome
 * dialog, then closes it through navigation.
 */
package app.ui.dialogs

import com.synorio.norbevex.util.dialogs.subscription.welcomeflow.WelcomeToNorbevexClubDialog

class NorbevexClubDismissAction(private val dialog: WelcomeToNorbevexClubDialog) : () -> Unit {
    override fun invoke() {
        dialog.setResult(true, "WELCOME_SLIDES_ACTION_KEY")
        dialog.closeDialogThroughNavigation(null)
    }
}
