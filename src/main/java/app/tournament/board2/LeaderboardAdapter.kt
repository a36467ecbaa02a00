/*
 * Adapts a list of BoardEntry values to RecyclerView rows of three kinds. Each entry's type
 * supplies its view type, and onCreateViewHolder maps 0, 1 and 2 to a group header, a participant
 * row and a placeholder row. For each kind it inflates a layout, checks every required child by
 * id, and wraps the found views in a binding for the matching holder. onBindViewHolder then hands
 * the entry at a position to that holder's bind, which ignores entries of any other kind. The list
 * is read as given; the adapter itself never changes it.
 */
package app.tournament.board2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.model.local.BoardEntry
import com.synorio.norbevex.util.view.AvatarView
import app.ui.binding2.AvatarInfoBinding
import app.ui.binding2.ImageTextItemBinding
import app.ui.binding2.InfoPanelBinding

/**
 * symbolUrl goes to every participant holder, so all participant rows load the same badge image.
 */
class LeaderboardAdapter(
    context: Context,
    private val participantList: List<BoardEntry>,
    private val symbolUrl: String
) : RecyclerView.Adapter<BoardEntryViewHolder>() {

    /**
     * Created once from the constructor context and reused for every inflation.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount() = participantList.size

    /**
     * The value must be 0, 1 or 2 to match onCreateViewHolder; any other value makes it throw
     * IllegalStateException.
     */
    override fun getItemViewType(position: Int) = participantList[position].type.viewType

    /**
     * The holder picks its branch from the entry's subtype, so an entry whose subtype doesn't
     * match the holder is skipped without an error.
     */
    override fun onBindViewHolder(holder: BoardEntryViewHolder, position: Int) {
        holder.bind(participantList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoardEntryViewHolder {
        when (viewType) {
            0 -> {
                // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
                val view = inflater.inflate(R.layout.holder_tournament_group, parent, false)
                // missingId always holds the id about to be checked, and each successful lookup
                // moves it to the next one, so on failure it names the first absent view. For
                // example, a layout without the coin image reports holder_tournament_group_coin.
                var missingId = R.id.holder_tournament_group
                // The background image has an id named like the layout and is searched for among
                // the root's children, not as the root itself.
                val background = ViewBindings.findChildViewById<View>(view, R.id.holder_tournament_group) as ImageView?
                if (background != null) {
                    missingId = R.id.holder_tournament_group_coin
                    // The coin image and the guideline are checked only for presence and are not
                    // passed to the binding.
                    if ((ViewBindings.findChildViewById<View>(view, R.id.holder_tournament_group_coin) as ImageView?) != null) {
                        missingId = R.id.holder_tournament_group_guide
                        if ((ViewBindings.findChildViewById<View>(view, R.id.holder_tournament_group_guide) as Guideline?) != null) {
                            missingId = R.id.holder_tournament_group_name
                            val name = ViewBindings.findChildViewById<View>(view, R.id.holder_tournament_group_name) as AppCompatTextView?
                            if (name != null) {
                                missingId = R.id.holder_tournament_group_no_reward
                                val noReward = ViewBindings.findChildViewById<View>(view, R.id.holder_tournament_group_no_reward) as AppCompatTextView?
                                if (noReward != null) {
                                    missingId = R.id.holder_tournament_group_reward
                                    val reward = ViewBindings.findChildViewById<View>(view, R.id.holder_tournament_group_reward) as OutlineTextView?
                                    if (reward != null) {
                                        missingId = R.id.holder_tournament_group_reward_visibility
                                        val rewardGroup = ViewBindings.findChildViewById<View>(view, R.id.holder_tournament_group_reward_visibility) as Group?
                                        if (rewardGroup != null) {
                                            // The root is cast to ConstraintLayout, so a layout
                                            // with another root type throws ClassCastException
                                            // rather than the NullPointerException below.
                                            val layout = view as ConstraintLayout
                                            // The views are passed to InfoPanelBinding by
                                            // position, so their order must follow its
                                            // constructor.
                                            val binding = InfoPanelBinding(layout, background, name, noReward, reward, rewardGroup)
                                            return GroupViewHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns missingId into
                // its full resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Participant rows check eight views in the same chained way. The two guidelines are
            // checked but not kept.
            1 -> {
                val view = inflater.inflate(R.layout.holder_tournament_participant, parent, false)
                var missingId = R.id.holder_tournament_participant
                val background = ViewBindings.findChildViewById<View>(view, R.id.holder_tournament_participant) as ImageView?
                if (background != null) {
                    missingId = R.id.holder_tournament_participant_avatar
                    val avatar = ViewBindings.findChildViewById<View>(view, R.id.holder_tournament_participant_avatar) as AvatarView?
                    if (avatar != null) {
                        missingId = R.id.holder_tournament_participant_avatar_guide
                        if ((ViewBindings.findChildViewById<View>(view, R.id.holder_tournament_participant_avatar_guide) as Guideline?) != null) {
                            missingId = R.id.holder_tournament_participant_guide
                            if ((ViewBindings.findChildViewById<View>(view, R.id.holder_tournament_participant_guide) as Guideline?) != null) {
                                missingId = R.id.holder_tournament_participant_name
                                val name = ViewBindings.findChildViewById<View>(view, R.id.holder_tournament_participant_name) as AppCompatTextView?
                                if (name != null) {
                                    missingId = R.id.holder_tournament_participant_points
                                    val points = ViewBindings.findChildViewById<View>(view, R.id.holder_tournament_participant_points) as AppCompatTextView?
                                    if (points != null) {
                                        missingId = R.id.holder_tournament_participant_rank
                                        val rank = ViewBindings.findChildViewById<View>(view, R.id.holder_tournament_participant_rank) as AppCompatTextView?
                                        if (rank != null) {
                                            missingId = R.id.holder_tournament_participant_symbol
                                            val symbol = ViewBindings.findChildViewById<View>(view, R.id.holder_tournament_participant_symbol) as ImageView?
                                            if (symbol != null) {
                                                val layout = view as ConstraintLayout
                                                // As with group rows, the argument order must follow
                                                // AvatarInfoBinding's constructor.
                                                val binding = AvatarInfoBinding(layout, background, avatar, name, points, rank, symbol)
                                                return ParticipantViewHolder(binding, symbolUrl)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The same message scheme as above, naming the first participant view that was not
                // found.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Placeholder rows need only two views, the background image and the rank text.
            2 -> {
                val view = inflater.inflate(R.layout.holder_tournament_dummy_row, parent, false)
                var missingId = R.id.holder_tournament_dummy_row
                val background = ViewBindings.findChildViewById<View>(view, R.id.holder_tournament_dummy_row) as ImageView?
                if (background != null) {
                    missingId = R.id.holder_tournament_dummy_row_rank
                    val rank = ViewBindings.findChildViewById<View>(view, R.id.holder_tournament_dummy_row_rank) as AppCompatTextView?
                    if (rank != null) {
                        val layout = view as ConstraintLayout
                        val binding = ImageTextItemBinding(layout, background, rank)
                        return DummyRowViewHolder(binding)
                    }
                }
                // For example, a dummy-row layout without the rank text reports
                // holder_tournament_dummy_row_rank here.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> throw IllegalStateException("Wrong BoardEntryType: $viewType")
        }
    }
}
