/*
 * Callable that hides the held ImageView with GONE, also freeing its layout space.
 */
package ui.callbacks

import android.view.View
import android.widget.ImageView

class HideImageFunction(
    private val imageView: ImageView,
) : () -> Unit {
    override fun invoke() {
        imageView.visibility = View.GONE
    }
}
