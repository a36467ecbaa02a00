/*
 * Sets XP progress from userLevelPrefs.groups and releases dialog.xpLock, even when binding is
 * null.
 */
package app.game.result

class XpRefreshAction(private val dialog: LevelUpAnimationDialog) : () -> Unit {
    override fun invoke() {
        dialog.binding?.xpView?.setProgress(dialog.userLevelPrefs.groups.value.toFloat())
        dialog.xpLock.unlock()
    }
}
