/*
 * Limits loopAnimation to frames 0–25 and plays it; no other animation in the binding is touched.
 */
package skins.ftue.animation

import app.binding.machine.AnimatedTooltipBinding

class PlayIntroLoopCallback(private val holder: AnimatedTooltipBinding) : () -> Unit {

    override fun invoke() {
        holder.loopAnimation.apply {
            setMinAndMaxFrame(0, 25)
            playAnimation()
        }
    }
}
