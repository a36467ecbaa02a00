package animations

import android.view.View

/** Shows the views, or hides them: gone when isGone, else invisible (keeping their space). */
fun setVisibilityState(isVisible: Boolean, isGone: Boolean, vararg views: View) {
    val state = when {
        isVisible -> View.VISIBLE
        isGone -> View.GONE
        else -> View.INVISIBLE
    }
    views.forEach { it.visibility = state }
}
