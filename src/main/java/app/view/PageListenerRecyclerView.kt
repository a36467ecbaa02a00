/*
 * RecyclerView base that keeps the subclass's scroll listener registered only while the view is
 * attached to a window. It holds an optional page listener by weak reference.
 */
package app.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

abstract class PageListenerRecyclerView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
) : RecyclerView(context, attrs, defStyle) {

    abstract val onScroll: RecyclerView.OnScrollListener

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val first = onScroll
        addOnScrollListener(first)
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // onScroll is read again on detach, so it must return the same instance each time for the
        // removal to match.
        val first = onScroll
        removeOnScrollListener(first)
    }

    var listenerRef: WeakReference<PageListener> = WeakReference(null)

    fun setOnPageListener(listener: PageListener?) {
        listenerRef = WeakReference(listener)
    }

    public interface PageListener {

        fun onPageSelected()
    }
}
