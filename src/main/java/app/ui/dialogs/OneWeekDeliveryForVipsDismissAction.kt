/*
 * Callback for the VIP one-week delivery dialog that records a true result under the
 * welcome-slides action key first, then closes the dialog through navigation.
 */
package app.ui.dialogs

import com.synorio.norbevex.util.dialogs.subscription.welcomeflow.WelcomeToOneWeekDeliveryForVipsDialog

class OneWeekDeliveryForVipsDismissAction(
    private val dialog: WelcomeToOneWeekDeliveryForVipsDialog
) : () -> Unit {

    override fun invoke() {
        dialog.setResult(true, "WELCOME_SLIDES_ACTION_KEY")
        dialog.closeDialogThroughNavigation(null)
    }
}
