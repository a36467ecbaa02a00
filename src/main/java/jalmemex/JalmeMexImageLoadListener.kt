/*
 * Applies an image load result to a JalmeMexDialogItemView. g, which receives a GlideException,
 * records a failed result and leaves the view disabled, unclickable and fully transparent. b
 * records a successful result, then shows and enables the view only when enabled is true;
 * otherwise it gets the same hidden, inert state.
 */
package jalmemex

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.synorio.norbevex.util.dialogs.jalmemex.view.JalmeMexDialogItemView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target

class JalmeMexImageLoadListener(
    private val view: JalmeMexDialogItemView,
    private val enabled: Boolean
) : x4.g_2<Drawable> {

    override fun g(
        e: GlideException?,
        target: Target<Drawable>
    ) {
        // The with block puts the companion in scope as a receiver, which the applyLoadResult call
        // requires.
        with(JalmeMexDialogItemView) { view.applyLoadResult(view.state, false) }
        view.isEnabled = false
        view.isClickable = false
        view.isFocusableInTouchMode = false
        view.alpha = 0f
    }

    override fun b(
        resource: Drawable?,
        model: Any,
        dataSource: DataSource
    ) {
        with(JalmeMexDialogItemView) { view.applyLoadResult(view.state, true) }
        // With enabled false, even a successful load ends at alpha 0 with no clicks or focus.
        when (enabled) {
            true -> {
                view.isEnabled = true
                view.isClickable = true
                view.isFocusableInTouchMode = true
                view.alpha = 1f
            }
            else -> {
                view.isEnabled = false
                view.isClickable = false
                view.isFocusableInTouchMode = false
                view.alpha = .0f
            }
        }
    }
}
