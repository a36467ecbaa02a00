package confetti

import android.view.View

/**
 * The confetti sizes and speeds for the screen [view] is on, in pixels (speeds in pixels per
 * second). Built once before the confetti is made; the values are then read from the companion.
 */
class ConfettiDefaults(view: View) {
    init {
        val density = view.resources.displayMetrics.density
        confettiSize = (6 * density).toInt()
        slowVelocity = (50 * density).toInt()
        normalVelocity = (100 * density).toInt()
    }

    companion object {
        var confettiSize = 0
            private set
        var slowVelocity = 0
            private set
        var normalVelocity = 0
            private set
    }
}
