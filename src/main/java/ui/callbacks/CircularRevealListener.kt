/*
 * Starts a one-shot circular reveal of the panel's machineSkinLayout, sized from the first layout
 * pass of the view it listens to. It calls onRevealEnd once the 2300 ms linear animation finishes.
 */
package ui.callbacks

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.LinearInterpolator
import app.animation.addStartEndListener
import app.binding.machine.ChatPanelBinding

class CircularRevealListener(
    private val skinView: ChatPanelBinding,
    private val onRevealEnd: () -> Unit,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removing itself first means later layout passes never start another reveal.
        view.removeOnLayoutChangeListener(this)

        // The centre sits far left of the view. For height 300 and width 1000, the centre is x =
        // -1200, y = 300 / 3 * 2 = 200. The radius grows from 1200, just touching the left edge,
        // to 3200.
        ViewAnimationUtils.createCircularReveal(
            skinView.machineSkinLayout,
            -view.height * 4,
            view.height / 3 * 2,
            view.height * 4f,
            2f * view.width + view.height * 4f,
        ).run {
            duration = 2300
            interpolator = LinearInterpolator()
            addStartEndListener(onEnd = onRevealEnd)
            start()
        }
    }
}
