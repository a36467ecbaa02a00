/*
 * Fills a placeholder leaderboard row with its rank number and a background image, using the
 * top-row background when isTop is set.
 */
package app.tournament.board2

import com.synorio.norbevex.R
import com.synorio.norbevex.model.local.BoardEntry
import app.ui.binding2.ImageTextItemBinding
import app.garteria.ImageLoader

class DummyRowViewHolder(
    private val binding: ImageTextItemBinding
) : BoardEntryViewHolder(binding) {

    /**
     * Entries of any other kind leave the row untouched, so contents from an earlier bind stay
     * visible.
     */
    override fun bind(entry: BoardEntry) = when (entry) {
        is BoardEntry.DummyRow -> binding.run {
            text.text = entry.rank.toString()
            ImageLoader.loadDrawable(
                if (entry.isTop) R.drawable.tournament_participant_bg_top
                else R.drawable.tournament_participant_bg,
                image
            )
        }
        else -> Unit
    }
}
