/*
 * Fills a participant row with rank, name, formatted points, an avatar with a country flag, the
 * shared symbol image and a background chosen by the entry's flags.
 */
package app.tournament.board2

import androidx.lifecycle.j1_2
import com.synorio.norbevex.R
import com.synorio.norbevex.model.local.BoardEntry
import app.ui.binding2.AvatarInfoBinding
import common.util.FormatUtils
import app.garteria.ImageLoader

class ParticipantViewHolder(
    private val binding: AvatarInfoBinding,
    private val symbolUrl: String
) : BoardEntryViewHolder(binding) {

    override fun bind(entry: BoardEntry) = when (entry) {
        is BoardEntry.Participant -> binding.run {
            // The fields are used as they stand: scoreText shows the rank and levelText shows the
            // points.
            scoreText.text = entry.rank.toString()
            nameText.text = entry.name
            levelText.text = FormatUtils.formatThousands(entry.points)
            // The flag is set right after the avatar, from the entry's countryCode.
            entry.avatar.let(avatar::setAvatar).also {
                avatar.setFlag(j1_2.flagForCountry(entry.countryCode))
            }
            // The badge comes from the adapter-wide symbolUrl on every bind, so it is identical
            // for all participants.
            ImageLoader.loadUrl(6, badgeImage, null, symbolUrl)
            // Current user takes precedence over top: an entry with both flags gets the bg_you
            // background.
            ImageLoader.loadDrawable(
                if (entry.isCurrentUser) R.drawable.tournament_participant_bg_you
                else if (entry.isTop) R.drawable.tournament_participant_bg_top
                else R.drawable.tournament_participant_bg,
                background
            )
        }
        else -> Unit
    }
}
