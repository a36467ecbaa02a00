/*
 * When an animation ends, runs the view's optional show-end callback. It then clears the view
 * animator's listener, so later animations do not call it again.
 */
package app.view

import android.animation.Animator
import com.synorio.norbevex.util.view.UserInLineView
import app.animation.EmptyAnimatorListener

class UserInLineAnimatorListener(private val view: UserInLineView) : EmptyAnimatorListener() {

    override fun onAnimationEnd(animation: Animator) {
        view.onShowAnimationEnd?.invoke()
        view.animate().setListener(null)
    }
}
