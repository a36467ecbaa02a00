/*
 * Adapts ProgressionCellModel items to regular stage cells shown through RegularRewardViewHolder,
 * following the same create-and-bind flow as the grand prize list. Creation inflates
 * holder_progression_cell, checks its four required children and wraps them in a
 * RewardFrameBinding; binding either rebuilds the cell or, for a leading Bundle payload, applies
 * only the progress change.
 */
package progression

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.progression.ProgressionViewHolder
import app.progression.RegularRewardViewHolder
import app.ui.list.BaseListAdapter
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.adapter.model.ProgressionCellModel
import com.synorio.norbevex.great_claw.impl.ui.progress_vertical.IxnoDorProgressFrame
import com.synorio.norbevex.great_claw.impl.ui.reward.RegularRewardFrameView
import ui.bindings.RewardFrameBinding

class ProgressionAdapter(context: Context, ixnoDorAdapterCallback: IxnoDorAdapterCallback) :
    BaseListAdapter<ProgressionCellModel, RecyclerView.ViewHolder>(context) {

    /**
     * Shared by every RegularRewardViewHolder created here.
     */
    val callback: IxnoDorAdapterCallback = ixnoDorAdapterCallback

    /**
     * Casts both holder and item; any other holder type or item type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RegularRewardViewHolder).bind(getItem(position) as ProgressionCellModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.holder_progression_cell, parent, false)
        // Tracks the child view being looked up so a missing one can be reported by name
        var id = R.id.bottom_decorator
        // id is set before each lookup and the chain stops at the first null, so, say, a missing
        // reward_frame leaves id at R.id.reward_frame for the error message.
        val viewBinding = run {
            val bottomDecorator = view.findViewById<ImageView>(id)
            if (bottomDecorator != null) {
                id = R.id.progress_frame
                val progressFrame = view.findViewById<IxnoDorProgressFrame>(id)
                if (progressFrame != null) {
                    id = R.id.reward_frame
                    val rewardFrame = view.findViewById<RegularRewardFrameView>(id)
                    if (rewardFrame != null) {
                        id = R.id.stage_number_text
                        val stageNumberText = view.findViewById<OutlineTextView>(id)
                        if (stageNumberText != null) {
                            // The root must be a FrameLayout for RewardFrameBinding; a different
                            // root throws ClassCastException rather than the named-view error.
                            val rootView = view as FrameLayout
                            RewardFrameBinding(
                                rootView,
                                bottomDecorator,
                                progressFrame,
                                rewardFrame,
                                stageNumberText
                            )
                        } else null
                    } else null
                } else null
            } else null
        } ?: run {
            // Reached only when some lookup returned null; the NullPointerException aborts holder
            // creation.
            val missingId = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        return RegularRewardViewHolder(viewBinding, callback)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val typedHolder: ProgressionViewHolder = holder as RegularRewardViewHolder
        // A Bundle in the first slot means a progress-only change handled in place; the newest
        // Bundle carries the latest progress.
        if (payloads.isNotEmpty() && payloads[0] is Bundle) {
            // payloads.last cannot fail because payloads[0] is already a Bundle; non-Bundle
            // payloads in the same batch are ignored on this path.
            typedHolder.onProgressChanged(getItem(position) as ProgressionCellModel, payloads.last { it is Bundle } as Bundle)
        } else {
            super.onBindViewHolder(typedHolder, position, payloads)
        }
    }
}
