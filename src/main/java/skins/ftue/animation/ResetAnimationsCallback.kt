/*
 * Plays sparkleAnimation, then introAnimation; no frame range is set, so each plays within
 * whatever range it already has.
 */
package skins.ftue.animation

import app.binding.machine.AnimatedTooltipBinding

class ResetAnimationsCallback(private val holder: AnimatedTooltipBinding) : () -> Unit {

    override fun invoke() {
        holder.sparkleAnimation.playAnimation()
        holder.introAnimation.playAnimation()
    }
}
