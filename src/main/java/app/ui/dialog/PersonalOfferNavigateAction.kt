/*
 * When invoked, plays the navigation view model's level animation for DialogEvent.Loading, then
 * runs the given dismiss action on completion.
 */
package app.ui.dialog

import com.synorio.norbevex.util.dialogs.PersonalOfferDialog
import app.state.DialogEvent

class PersonalOfferNavigateAction(
    private val dialog: PersonalOfferDialog,
    private val onDismiss: PersonalOfferDismissAction
) : () -> Unit {

    override fun invoke() {
        dialog.navigationViewModel.showLevelAnimation(DialogEvent.Loading, onComplete = onDismiss)
    }
}
