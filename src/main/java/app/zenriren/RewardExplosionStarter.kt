/*
 * The frame duration is summed before the animation starts, and the sound and frame animation
 * begin in the same call.
 */
package app.zenriren

import android.graphics.drawable.AnimationDrawable
import android.view.View
import app.ui.util.ViewAnimations
import com.synorio.norbevex.util.dialogs.zenriren.ZenriRenRewardView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import scopes.CoroutineScopes

/**
 * Shows the reward explosion animation and hides the image again once all of its frames have played.
 */
class RewardExplosionStarter(
    private val view: ZenriRenRewardView,
) : () -> Unit {

    override fun invoke() {
        val bound = view.binding
        bound.root.visibility = View.VISIBLE

        val image = bound.image
        // This cast fails if the image's drawable is null or not an AnimationDrawable.
        val drawable = image.drawable as AnimationDrawable
        val totalFrameDuration = ViewAnimations.totalFrameDuration(drawable)

        image.visibility = View.VISIBLE
        view.soundManager.playExplosionSound()

        with(image) {
            val frameAnimation = this.drawable as AnimationDrawable

            frameAnimation.start()

            // If no view lifecycle scope is available, nothing is launched and the image stays
            // visible; the root view is never hidden here.
            CoroutineScopes.viewLifecycleScope(this)?.launch {
                // delay takes milliseconds, so the summed frame duration is used as milliseconds.
                delay(totalFrameDuration)

                image.visibility = View.GONE
            }
        }
    }
}
