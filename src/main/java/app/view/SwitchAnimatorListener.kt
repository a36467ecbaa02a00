/*
 * When a switch animation ends, sets the switch's second image to the on or off panel drawable.
 * The choice follows the checked state at that moment, not at the animation's start.
 */
package app.view

import android.animation.Animator
import com.synorio.norbevex.R
import com.synorio.norbevex.util.view.SwitchViewV2
import app.animation.EmptyAnimatorListener

class SwitchAnimatorListener(private val view: SwitchViewV2) : EmptyAnimatorListener() {

    override fun onAnimationEnd(animation: Animator) {
        view.binding.secondImage.setImageResource(
            if (view.checked)
                R.drawable.settings_switch_panel_on
            else
                R.drawable.settings_switch_panel_off
        )
    }
}
