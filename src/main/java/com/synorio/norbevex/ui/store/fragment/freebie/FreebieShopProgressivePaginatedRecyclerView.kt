/*
 * A paged prize-list recycler view for the freebie shop; a scroll listener is built with this
 * view, and requestNextPage asks the current page listener for more.
 */
package com.synorio.norbevex.ui.store.fragment.freebie

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.lobby.list.PrizeListPagingBase
import app.ui.freebie.FreebieShopScrollListener
import common.SoundManager

class FreebieShopProgressivePaginatedRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : PrizeListPagingBase(context, attrs, 0, 1) {

    /**
     * This must be assigned before it is first read, or lateinit throws.
     */
    lateinit var soundManager: SoundManager

    var pageSize: Int = 20

    override val onScroll: RecyclerView.OnScrollListener = FreebieShopScrollListener(this)

    /** Tells the page listener, if there is one, to load the next page. */
    fun requestNextPage() {
        listenerRef.get()?.onPageSelected()
    }
}
