package app.game.result

/**
 * Posted action of [LevelUpAnimationDialog]: kind 0 starts the coin animation, any other kind
 * sets the XP view to the level and progress passed in the dialog's arguments.
 */
class XpBarRunnable(
    val owner: LevelUpAnimationDialog,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> owner.showOrDismiss(LevelUpAnimationDialog.StartCoinAnimationAction(owner))
            else -> {
                // Does nothing when the binding is already gone, so a post that runs after the
                // view is destroyed cannot touch a released view.
                val b = owner.binding ?: return
                // Missing arguments or keys fall back to level 0 and progress 0.
                val startLevel = owner.arguments?.getInt("EXTRA_XP_LEVEL") ?: 0
                val progress = owner.arguments?.getFloat("EXTRA_XP_PROGRESS") ?: 0f
                b.xpView.setLevel(startLevel)
                b.xpView.setProgress(progress)
            }
        }
    }
}
