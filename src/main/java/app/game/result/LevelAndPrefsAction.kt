/*
 * Sets the XP view's level from userLevelPrefs.blocked. It then shows the level-up animation when
 * gamePrefs.isMaxLevel is true, and otherwise runs the dismiss callback and closes the dialog.
 */
package app.game.result

class LevelAndPrefsAction(private val dialog: LevelUpAnimationDialog) : () -> Unit {
    override fun invoke() {
        dialog.binding?.xpView?.setLevel(dialog.userLevelPrefs.blocked.value.toInt())
        val gamePrefs = dialog.gamePrefs
        if (gamePrefs.isMaxLevel) {
            dialog.binding?.let { dialog.showLevelUpAnimation(it) }
        } else {
            dialog.onDismissCallback()
            dialog.dismiss()
        }
    }
}
