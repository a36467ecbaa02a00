/*
 * Does nothing when invoked; FrameAnimator uses it as its completion action.
 */
package ui.levelup

object NoOpLevelAction : () -> Unit {

    override fun invoke() {
        // no-op
    }
}
