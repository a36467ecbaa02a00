package skins.ftue.animation

import app.binding.machine.AnimatedTooltipBinding

class LogFrameRangeCallback(private val animationHolder: AnimatedTooltipBinding) : () -> Unit {

    override fun invoke() {
        animationHolder.outroAnimation.apply {
            // Logs the previous range, then narrows playback to frames 0 through 105.
            log("min = $minFrame, max = $maxFrame")
            setMinAndMaxFrame(0, 105)
            f()
        }
    }
}
