/*
 * Runs when a level-up frame animation ends: it ignores the Disposable it receives, clears the
 * ImageView and makes it visible, tells the SoundManager the animation ended, and calls onComplete
 * last.
 */
package ui.levelup

import android.view.View
import android.widget.ImageView
import common.SoundManager
import io.reactivex.rxjava3.disposables.Disposable

class AnimationEndHandler(
    private val imageView: ImageView,
    private val controller: SoundManager,
    private val onComplete: () -> Unit,
) : (Disposable) -> Unit {

    override fun invoke(animation: Disposable) {
        imageView.setImageDrawable(null)
        imageView.visibility = View.VISIBLE
        controller.onAnimationEnd()
        onComplete()
    }
}
