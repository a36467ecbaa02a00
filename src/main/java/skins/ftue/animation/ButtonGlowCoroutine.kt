/*
 * Wraps a ScheduledAnimator so a coroutine starts it by calling this object.
 */
package skins.ftue.animation

import app.ui.util.ScheduledAnimator

class ButtonGlowCoroutine(private val screen: ScheduledAnimator) {

    suspend operator fun invoke() {
        screen.start()
    }
}
