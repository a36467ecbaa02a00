package app.game.result

/**
 * Posted action of [LevelUpAnimationDialog]: kind 0 starts the intro, any other kind dismisses the dialog.
 */
class DismissRunnable(
    val owner: LevelUpAnimationDialog,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            // Only kind 0 goes through showOrDismiss; every other kind dismisses directly.
            0 -> owner.showOrDismiss(LevelUpAnimationDialog.StartIntroAction(owner))
            else -> owner.dismiss()
        }
    }
}
