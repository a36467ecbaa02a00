/*
 * Shows a leaderboard group header whose look depends on whether rewardInCoins is above zero. With
 * a reward, it shows the details group with the group name and the formatted coin amount on the
 * rewarded background. Without one, it shows only the fixed prize-line subtitle on the no-reward
 * background.
 */
package app.tournament.board2

import android.view.View
import com.synorio.norbevex.R
import com.synorio.norbevex.model.local.BoardEntry
import app.ui.binding2.InfoPanelBinding
import common.util.FormatUtils
import app.garteria.ImageLoader
import app.norbevex.StringResources

class GroupViewHolder(private val binding: InfoPanelBinding) : BoardEntryViewHolder(binding) {

    /**
     * The subtitle string is set once per holder, because bind only toggles its visibility and
     * never changes its text.
     */
    init {
        binding.subtitleText.text = StringResources.getString("tournament_leaderboard_prize_line_text")
    }

    override fun bind(entry: BoardEntry) = when (entry) {
        is BoardEntry.Group -> binding.run {
            // These two visibilities are always opposite. For example, rewardInCoins 0 hides
            // detailsGroup and shows subtitleText, while 500 does the reverse.
            detailsGroup.visibility = when (entry.rewardInCoins > 0) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            subtitleText.visibility = when (entry.rewardInCoins > 0) {
                true -> View.GONE
                false -> View.VISIBLE
            }
            when (entry.rewardInCoins > 0) {
                true -> {
                    titleText.text = entry.name
                    valueOutline.text = FormatUtils.formatThousands(entry.rewardInCoins)
                    ImageLoader.loadDrawable(
                        R.drawable.tournament_group_bg,
                        image
                    )
                }
                // A negative reward takes this path too, the same as zero.
                false -> {
                    ImageLoader.loadDrawable(
                        R.drawable.tournament_group_bg_no_reward,
                        image
                    )
                }
            }
        }
        else -> Unit
    }
}
