package app.lobby.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.prefs.UserModelPrefs
import app.ui.binding2.PrizeBinding
import app.ui.binding2.TabPagerBinding
import app.ui.list.BaseViewHolder
import collections.bounded.LobbyListItem

/**
 * The lobby's machine list: prize cards (view type 1, one grid cell), the banner carousel (2, a
 * full row at the top), the loading footer (3, a full row) and the other full-row items (4).
 * Taps on cards and banners go to [onItemClick]; the carousel starts on [bannerPage] and reports
 * page changes to [footerErrorRetryClickListener].
 */
class LobbyListAdapter(
    context: Context,
    private val userModelPrefs: UserModelPrefs,
    private val onItemClick: (LobbyPrizeItem) -> Unit,
    private val bannerPage: Int,
    private val footerErrorRetryClickListener: (Int) -> Unit,
) : ListAdapter<LobbyListItem, RecyclerView.ViewHolder>(LobbyListDiff) {

    private val inflater = LayoutInflater.from(context)

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is LobbyListItem.PrizeItem -> TYPE_PRIZE
        is LobbyListItem.BannerListItem -> TYPE_BANNERS
        LobbyListItem.LoadingItem, LobbyListItem.Loading -> TYPE_LOADING
        else -> TYPE_FULL_ROW
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_PRIZE -> PrizeToPlayHolder(userModelPrefs, PrizeBinding.inflate(inflater, parent, false), onItemClick)
            TYPE_BANNERS -> BannerCarousel(TabPagerBinding.inflate(inflater, parent, false), bannerPage, footerErrorRetryClickListener)
            TYPE_LOADING -> RowHolder(ProgressBar(parent.context))
            else -> RowHolder(FrameLayout(parent.context))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is PrizeToPlayHolder -> holder.bind(item) {}
            is BannerCarousel -> holder.bind(item, onItemClick)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? BaseViewHolder<*, *>)?.onRecycled()
    }

    /**
     * Stops the countdowns and animations of the holders currently shown in [recycler], before
     * the list is detached.
     */
    fun cancelTimers(recycler: RecyclerView) {
        for (index in 0 until recycler.childCount) {
            val holder = recycler.getChildViewHolder(recycler.getChildAt(index))
            (holder as? BaseViewHolder<*, *>)?.onRecycled()
        }
    }

    /** A plain full-width row (loading footer or an item without a card). */
    private class RowHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        init {
            view.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT,
            )
        }
    }

    private object LobbyListDiff : DiffUtil.ItemCallback<LobbyListItem>() {
        override fun areItemsTheSame(oldItem: LobbyListItem, newItem: LobbyListItem): Boolean =
            if (oldItem is LobbyListItem.PrizeItem && newItem is LobbyListItem.PrizeItem) {
                oldItem.id == newItem.id
            } else {
                oldItem::class == newItem::class
            }

        override fun areContentsTheSame(oldItem: LobbyListItem, newItem: LobbyListItem): Boolean =
            oldItem == newItem
    }

    companion object {
        const val TYPE_PRIZE = 1
        const val TYPE_BANNERS = 2
        const val TYPE_LOADING = 3
        const val TYPE_FULL_ROW = 4
    }
}
