package app.ui.util

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

private const val PROGRESS_TAG = "fragment_progress"

/** Shows an indeterminate progress over the fragment's view, once; without a view group nothing. */
fun Fragment.showProgress() {
    val root = view as? ViewGroup ?: return
    if (root.findViewWithTag<View>(PROGRESS_TAG) != null) return
    root.addView(ProgressBar(root.context).apply {
        tag = PROGRESS_TAG
        isIndeterminate = true
    })
}

/** Removes the progress that showProgress put over the fragment's view. */
fun Fragment.hideProgress() {
    val root = view as? ViewGroup ?: return
    root.findViewWithTag<View>(PROGRESS_TAG)?.let(root::removeView)
}
