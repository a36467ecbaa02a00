package com.synorio.norbevex.ui.lobby.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import paging.PagingRecyclerView
import app.recycler.scroll.PagingScrollListener

class MachineListPagingRecycler(context: Context, attrs: AttributeSet?) :
    PagingRecyclerView(context, attrs, 0) {

    /**
     * Replaces the base listener so scrolling this list drives paging through PagingScrollListener
     * bound to this view.
     */
    override val onScroll: RecyclerView.OnScrollListener = PagingScrollListener(this)

}
