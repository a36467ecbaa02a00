/*
 * Runs the dialog's dismiss callback first, then dismisses the dialog.
 */
package app.game.result

class DismissAction(private val dialog: LevelUpAnimationDialog) : () -> Unit {
    override fun invoke() {
        dialog.onDismissCallback()
        dialog.dismiss()
    }
}
