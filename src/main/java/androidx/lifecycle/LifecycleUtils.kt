package androidx.lifecycle

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

/**
 * Lifecycle and view lookups for screens and custom views.
 */
object LifecycleUtils {

    /** The lifecycle of [fragment]'s current view. */
    @JvmStatic
    fun lifecycleOf(fragment: Fragment): Lifecycle = fragment.viewLifecycleOwner.lifecycle

    /** The attributes ProgressFrameLayout reads: progressDuration, progressLayout. */
    @JvmStatic
    val progressAttrs: IntArray get() = com.synorio.norbevex.R.styleable.ProgressFrameLayout

    /** The view with [id] among the descendants of [rootView]'s children, or null. */
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById<View>(rootView, id)
}
