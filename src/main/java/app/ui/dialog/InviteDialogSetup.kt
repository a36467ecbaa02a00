/*
 * Requests an invite link whose result goes through InviteLinkShareHandler into the navigation
 * view model's invite flow, then closes the dialog.
 */
package app.ui.dialog

import com.synorio.norbevex.util.dialogs.InviteDialog

class InviteDialogSetup(val dialog: InviteDialog) : () -> Unit {

    override fun invoke() {
        val model = dialog.navigationViewModel
        val callback = InviteFriendFlowReference(model)
        val manager = dialog.appsflyerManager
        val fetchInviteLinkHandler = InviteLinkShareHandler(callback)
        // With a null appsflyerManager no link is requested, but the dialog still closes.
        manager?.createInviteLink(fetchInviteLinkHandler)
        dialog.closeDialogThroughNavigation(null)
    }
}
