package app.xp

import android.view.View
import android.widget.ImageView
import com.synorio.norbevex.util.view.toolbar.xp.BoostXpView

/** Runs one of two actions on [view], chosen by [kind]. */
class VisibilityRunnable(private val view: ImageView, private val kind: Int) : Runnable {
    /**
     * Kind 0 delegates to BoostXpView; every other kind just makes the image visible.
     */
    override fun run() {
        when (kind) {
            0 -> {
                BoostXpView.onImagePosted(view)
            }
            else -> {
                view.visibility =
                    View.VISIBLE
            }
        }
    }
}
