/*
 * No-argument function that closes the given dialog through navigation, passing null.
 */
package com.synorio.norbevex.ui.free_play

class DialogDismissAction(private val dialog: FreePlayIntroductionDialog) : () -> Unit {
    override fun invoke() {
        dialog.closeDialogThroughNavigation(null)
    }
}
