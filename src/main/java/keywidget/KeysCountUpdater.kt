package keywidget

import android.animation.ValueAnimator
import com.synorio.norbevex.ui.lobby.keywidget.machine.MachineKeyWidgetFragment

/**
 * Shows each value of the machine screen's key count animation as the widget's count; once the
 * widget's view is gone it writes nothing.
 */
class KeysCountUpdater(private val fragment: MachineKeyWidgetFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        fragment.binding?.text?.text = animation.animatedValue.toString()
    }
}
