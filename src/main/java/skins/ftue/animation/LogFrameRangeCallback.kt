/*
 * Logs the sparkle animation's current frame bounds, then limits it to frames 0–105 and plays it.
 */
package skins.ftue.animation

import android.util.Log
import app.binding.machine.AnimatedTooltipBinding

class LogFrameRangeCallback(private val animationHolder: AnimatedTooltipBinding) : () -> Unit {

    override fun invoke() {
        animationHolder.sparkleAnimation.apply {
            // Logged before setMinAndMaxFrame, so it shows the range left by an earlier call.
            Log.d("SkinsFtue", "min = $minFrame, max = $maxFrame")
            setMinAndMaxFrame(0, 105)
            playAnimation()
        }
    }
}
