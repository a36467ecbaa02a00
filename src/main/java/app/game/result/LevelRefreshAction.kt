/*
 * Sets the XP view's level from userLevelPrefs.blocked, then shows the level-up animation; both
 * steps are skipped while binding is null.
 */
package app.game.result

class LevelRefreshAction(private val dialog: LevelUpAnimationDialog) : () -> Unit {
    override fun invoke() {
        dialog.binding?.xpView?.setLevel(dialog.userLevelPrefs.blocked.value.toInt())
        dialog.binding?.let { dialog.showLevelUpAnimation(it) }
    }
}
