/*
 * Plays a press effect on a layout. It shrinks the layout to 95% over 150 ms, grows it back to
 * full size, and runs a callback once the whole animation set has played. The set is turned into
 * an observable by playAsObservable. The subscription to it is handed, with the given disposables,
 * to a1_2.addDisposable.
 */
package app.ui.animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import androidx.constraintlayout.widget.ConstraintLayout
import anim.playAsObservable
import app.skins.FunctionConsumer
import com.google.android.play.core.assetpacks.a1_2
import ms.a_2

class ScalePressAnimator {
    val animatorSet = AnimatorSet()
    fun playPressAnimation(layout: ConstraintLayout, onFinished: () -> Unit, disposables: a_2) {
        animatorSet.playTogether(
            ObjectAnimator.ofPropertyValuesHolder(
                layout,
                PropertyValuesHolder.ofFloat("scaleX", 0.95f),
                PropertyValuesHolder.ofFloat("scaleY", 0.95f)
            ).apply {
                duration = 150
            }, ObjectAnimator.ofPropertyValuesHolder(
                layout,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f)
            ).apply {

                // The 150 ms delay lets both animators start from playTogether yet run one after
                // the other: 0–150 ms down to 0.95, then 150–300 ms back to 1.0.
                this.startDelay = 150
                duration = 150
            }
        )

        val singleLeg = layout.playAsObservable(animatorSet)

        // onFinished is reached through CallbackLambda, which ignores the Unit it is passed.
        a1_2.addDisposable(singleLeg.subscribe(FunctionConsumer(29, CallbackLambda(onFinished))), disposables)
    }
}
