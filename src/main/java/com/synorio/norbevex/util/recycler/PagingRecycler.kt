package com.synorio.norbevex.util.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.recycler.scroll.PagingScrollListener
import app.view.PageListenerRecyclerView

/** A list that asks its page listener for the next page when it is scrolled down near its end. */
open class PagingRecycler(context: Context, attrs: AttributeSet?) : PageListenerRecyclerView(context, attrs, 0) {

    override val onScroll: RecyclerView.OnScrollListener by lazy { PagingScrollListener(this) }

    /** Tells the page listener, if there is one, to load the next page. */
    fun maybeCallLoadMore() {
        listenerRef.get()?.onPageSelected()
    }
}
