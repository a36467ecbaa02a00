package animations

import android.view.View
import android.view.ViewGroup

/** Changes the view's layout params with the block, then lays the view out with them. */
@Suppress("UNCHECKED_CAST")
fun <T : ViewGroup.LayoutParams> View.updateLayoutParams(block: (T) -> Unit) {
    val params = layoutParams as T
    block(params)
    layoutParams = params
}
