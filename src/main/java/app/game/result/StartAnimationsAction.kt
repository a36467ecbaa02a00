/*
 * Starts the dialog's intro animation on any tick; the tick value is ignored.
 */
package app.game.result

class StartAnimationsAction(private val dialog: LevelUpAnimationDialog) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        LevelUpAnimationDialog.startIntroAnimation(dialog)
    }
}
