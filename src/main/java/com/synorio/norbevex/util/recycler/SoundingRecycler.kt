package com.synorio.norbevex.util.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.recycler.scroll.SoundingScrollListener
import app.view.PageListenerRecyclerView
import common.SoundManager

/**
 * A list that plays the scroll sound when the user starts dragging it, and asks its page
 * listener for more when it is scrolled to its end.
 */
class SoundingRecycler(context: Context, attrs: AttributeSet?) : PageListenerRecyclerView(context, attrs, 0) {

    /** Must be set before the list is dragged. */
    lateinit var soundManager: SoundManager

    override val onScroll: RecyclerView.OnScrollListener by lazy { SoundingScrollListener(this) }

    /** Tells the page listener, if there is one, to load the next page. */
    fun maybeCallLoadMore() {
        listenerRef.get()?.onPageSelected()
    }
}
