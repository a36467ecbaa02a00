package app.ui.util

import androidx.recyclerview.widget.RecyclerView
import com.synorio.norbevex.ui.lobby.recycler.PrizeListPagingRecycler

class PagingAdapterObserver(
    recycler: PrizeListPagingRecycler,
    private val onReady: () -> Unit
) : RecyclerView.AdapterDataObserver() {
    private val recyclerView: RecyclerView = recycler

    override fun a() = proceed()

    override fun d(positionStart: Int, itemCount: Int) = proceed()

    private fun proceed() {
        recyclerView.adapter?.unregisterAdapterDataObserver(this)
        n0.x_2.a(recyclerView, ViewActionRunnable(recyclerView, onReady))
    }
}
