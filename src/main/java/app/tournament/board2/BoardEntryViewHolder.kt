/*
 * Base holder for leaderboard rows: it wraps a view binding's root, and each subclass fills the
 * row from one BoardEntry in bind.
 */
package app.tournament.board2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding as RootBinding
import com.synorio.norbevex.model.local.BoardEntry

abstract class BoardEntryViewHolder(binding: RootBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(entry: BoardEntry)

    companion object {
        // Same value that LeaderboardAdapter turns into a GroupViewHolder.
        const val defaultViewType = 0
    }
}
