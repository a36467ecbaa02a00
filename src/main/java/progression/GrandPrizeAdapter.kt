/*
 * Adapts ProgressionCellModel items to grand prize cells shown through RewardViewHolder.
 * onCreateViewHolder inflates holder_grand_prize_cell, resolves each required child into an
 * IxnoDorProgressBinding and hands it, with the shared callback, to a new holder, so the cell can
 * raise ClawEvent values toward the adapter's owner. Full binds call the holder's bind, while
 * partial binds whose first payload is a Bundle go to onProgressChanged and update the cell in
 * place. Every bind casts both holder and item, so only RewardViewHolder instances and
 * ProgressionCellModel items are expected.
 */
package progression

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.progression.ProgressionViewHolder
import app.progression.RewardViewHolder
import app.ui.list.BaseListAdapter
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.adapter.model.ProgressionCellModel
import com.synorio.norbevex.great_claw.impl.ui.progress_vertical.IxnoDorProgressFrame
import ui.bindings.IxnoDorProgressBinding

class GrandPrizeAdapter(
    context: Context,
    ixnoDorAdapterCallback: IxnoDorAdapterCallback
) :
    BaseListAdapter<ProgressionCellModel, RecyclerView.ViewHolder>(context) {

    /**
     * The same callback instance is passed to every holder this adapter creates, so all cells
     * report to one receiver.
     */
    val callback: IxnoDorAdapterCallback = ixnoDorAdapterCallback

    /**
     * Full rebind with no payload; the cast fails with ClassCastException if a holder of another
     * type reaches this adapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RewardViewHolder).bind(getItem(position) as ProgressionCellModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is passed
        // only so the root's layout params are resolved.
        val view = inflater.inflate(R.layout.holder_grand_prize_cell, parent, false)
        // Tracks the child view being looked up so a missing one can be reported by name
        var id = R.id.chest
        // Each lookup runs only after the previous one succeeded, and id is reassigned just before
        // it, so whichever lookup returns null leaves id on that view; for example, if
        // claim_text_view is absent the chain yields null with id equal to R.id.claim_text_view,
        // and the elvis branch reports that name.
        val viewBinding = run {
            val chest = view.findViewById<AppCompatImageView>(id)
            if (chest != null) {
                id = R.id.claim_button
                val claimButton = view.findViewById<FrameLayout>(id)
                if (claimButton != null) {
                    id = R.id.claim_text_view
                    val claimTextView = view.findViewById<OutlineTextView>(id)
                    if (claimTextView != null) {
                        id = R.id.claw_wire_imitation
                        val clawWireImitation = view.findViewById<ImageView>(id)
                        if (clawWireImitation != null) {
                            id = R.id.grand_prize_progress_frame
                            val grandPrizeProgressFrame =
                                view.findViewById<IxnoDorProgressFrame>(id)
                            if (grandPrizeProgressFrame != null) {
                                id = R.id.grand_reward_claimed_checkmark
                                val grandRewardClaimedCheckmark = view.findViewById<ImageView>(id)
                                if (grandRewardClaimedCheckmark != null) {
                                    id = R.id.info_image_view
                                    val infoImageView = view.findViewById<AppCompatImageView>(id)
                                    if (infoImageView != null) {
                                        id = R.id.prize_frame_layout
                                        val prizeFrameLayout =
                                            view.findViewById<FrameLayout>(id)
                                        if (prizeFrameLayout != null) {
                                            id = R.id.reward_amount
                                            val rewardAmount =
                                                view.findViewById<OutlineTextView>(id)
                                            if (rewardAmount != null) {
                                                id = R.id.reward_image
                                                val rewardImage =
                                                    view.findViewById<AppCompatImageView>(id)
                                                if (rewardImage != null) {
                                                    // Assumes the layout root is a LinearLayout; any
                                                    // other root type throws ClassCastException here
                                                    // instead of the missing-view error.
                                                    val rootView = view as LinearLayout
                                                    IxnoDorProgressBinding(
                                                        rootView,
                                                        chest,
                                                        claimButton,
                                                        claimTextView,
                                                        clawWireImitation,
                                                        grandPrizeProgressFrame,
                                                        grandRewardClaimedCheckmark,
                                                        infoImageView,
                                                        prizeFrameLayout,
                                                        rewardAmount,
                                                        rewardImage
                                                    )
                                                } else null
                                            } else null
                                        } else null
                                    } else null
                                } else null
                            } else null
                        } else null
                    } else null
                } else null
            } else null
        } ?: run {
            // getResourceName turns the numeric id into its package:type/entry form so the message
            // names the absent view; this runs only when the binding is null.
            val missingId = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        return RewardViewHolder(viewBinding, callback)
    }

    /**
     * Partial-bind entry point: RecyclerView passes the payloads queued for this position since
     * its last bind, or an empty list when a full bind is needed.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val typedHolder: ProgressionViewHolder = holder as RewardViewHolder
        // The newest Bundle queued in the same pass carries the latest progress.
        if (payloads.isNotEmpty() && payloads[0] is Bundle) {
            // Only the first slot is tested, so a list starting with a non-Bundle goes to the full
            // path even if a Bundle follows; last cannot throw here because payloads[0] already
            // matched.
            typedHolder.onProgressChanged(getItem(position) as ProgressionCellModel, payloads.last { it is Bundle } as Bundle)
        } else {
            super.onBindViewHolder(typedHolder, position, payloads)
        }
    }
}
