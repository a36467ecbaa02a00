/*
 * Limits the sparkle animation to frames 122–151 and plays it, a later segment than the 0–105
 * range LogFrameRangeCallback sets.
 */
package skins.ftue.animation

import app.binding.machine.AnimatedTooltipBinding

class PlayAnimationCallback(private val animationHolder: AnimatedTooltipBinding) : () -> Unit {

    override fun invoke() {
        animationHolder.sparkleAnimation.apply {
            setMinAndMaxFrame(122, 151)
            playAnimation()
        }
    }
}
