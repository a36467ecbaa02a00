/*
 * Gives a paging prize list its scroll handling and a way to ask its page listener for the next
 * page.
 */
package com.synorio.norbevex.ui.lobby.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.calls.PrizeRepository
import app.lobby.list.PrizeListPagingBase
import app.lobby.list.PrizeListScrollListener
import common.SoundManager
import javax.inject.Inject

class PrizeListPagingRecycler(context: Context, attrs: AttributeSet?) : PrizeListPagingBase(context, attrs, 0, 0) {
    /**
     * These lateinit fields are set by injection after construction, so reading either one before
     * that throws.
     */
    @Inject
    lateinit var soundManager: SoundManager
    @Inject
    lateinit var prizeRepository: PrizeRepository
    /**
     * Built once per view, so every read of onScroll returns this same listener.
     */
    private val onScrollListener = PrizeListScrollListener(this)
    override val onScroll: RecyclerView.OnScrollListener
        get() = onScrollListener

    /** Asks the page listener, if there is one, for the next page. */
    fun sendRecyclerPositions() {
        listenerRef.get()?.onPageSelected()
    }
}
