/*
 * A paging RecyclerView that supplies, as its onScroll listener for the PagingRecycler base, a
 * PagingScrollListener bound to this view.
 */
package com.synorio.norbevex.ui.lobby.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.synorio.norbevex.util.recycler.PagingRecycler
import app.recycler.scroll.PagingScrollListener

class MachineListPagingRecycler(context: Context, attrs: AttributeSet?) :
    PagingRecycler(context, attrs) {

    override val onScroll: RecyclerView.OnScrollListener = PagingScrollListener(this)

}
