/*
 * Callback that stores a true result under the welcome-slides action key on the one-week delivery
 * dialog, then closes it through navigation.
 */
package app.ui.dialogs

import com.synorio.norbevex.util.dialogs.subscription.welcomeflow.WelcomeToOneWeekDeliveryDialog

class OneWeekDeliveryDismissAction(private val dialog: WelcomeToOneWeekDeliveryDialog) :
    () -> Unit {

    override fun invoke() {
        dialog.setResult(true, "WELCOME_SLIDES_ACTION_KEY")
        dialog.closeDialogThroughNavigation(null)
    }
}
