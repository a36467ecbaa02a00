/*
 * Replays a Lottie animation after it ends: a coroutine in the view's lifecycle scope waits the
 * button behavior's repeatDelay, rewinds progress and plays again.
 */
package controlbutton.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.LottieAnimationView
import com.synorio.norbevex.ui.control_button.ControlButton
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import scopes.CoroutineScopes

class AnimationEndListener(
    private val view: LottieAnimationView,
    private val button: ControlButton
) : AnimatorListenerAdapter() {
    private var replayJob: Job? = null

    override fun onAnimationEnd(animation: Animator) {
        // Cancel the prior job so only one replay loop runs.
        replayJob?.cancel()
        replayJob = CoroutineScopes.findLifecycleScope(view)?.launch {
            // Runs only while STARTED; leaving that state cancels the pending delay.
            CoroutineScopes.findLifecycle(view)?.repeatOnLifecycle(Lifecycle.State.STARTED) {
                delay(button.behavior.repeatDelay)
                view.progress = 0f
                view.playAnimation()
            }
        }
    }
}
