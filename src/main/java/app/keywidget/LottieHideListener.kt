/*
 * Animator listener for a Lottie view: when the animation ends, it hides the view and, if showKeys
 * was set, emits ScreenEffect.Dismissed to the navigation view model's action channel from the
 * fragment's lifecycle scope.
 */
package app.keywidget

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import android.animation.Animator
import android.view.View
import app.animation.EmptyAnimatorListener
import com.airbnb.lottie.LottieAnimationView
import com.synorio.norbevex.core_arch.NorbevexNavigationViewModel
import com.synorio.norbevex.core_arch.ScreenEffect
import com.synorio.norbevex.ui.lobby.keywidget.machine.MachineKeyWidgetFragment

class LottieHideListener(
    private val view: LottieAnimationView,
    private val showKeys: Boolean,
    private val fragment: MachineKeyWidgetFragment
) : EmptyAnimatorListener() {

    override fun onAnimationEnd(animation: Animator) {
        // Removes every listener, this one included, so later runs of the view do not repeat the
        // hide.
        view.removeAllAnimatorListeners()
        view.setVisibility(View.INVISIBLE)
        if (showKeys) {
            val model: NorbevexNavigationViewModel = fragment.navigationViewModel
            fragment.lifecycleScope.launch { model.actionChannel.emit(ScreenEffect.Dismissed) }
        }
    }
}
