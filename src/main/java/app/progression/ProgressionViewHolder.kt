/*
 * Base RecyclerView holder for one progression cell. bind stores the model, wires the claim button
 * to send ClaimStage, has the progress frame draw the model's progress, and draws mission
 * dividers. Both drawing end actions report back through callback, and the glow end also calls
 * showClaimButton. Subclasses supply claimButton and progressFrame and may override
 * showClaimButton, which does nothing here. onProgressChanged handles partial updates carried in a
 * Bundle and redraws only the bar.
 */
package app.progression

import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.synorio.norbevex.R
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.adapter.model.ProgressionCellModel
import com.synorio.norbevex.great_claw.impl.ui.progress_vertical.IxnoDorProgressFrame

import app.progress.HideGlowAction
import app.progress.ProgressPositionAction

import progression.ClawEvent

abstract class ProgressionViewHolder constructor(binding: ViewBinding, val callback: (ClawEvent) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val ITEM_TYPE = 0
    }

    abstract val claimButton: FrameLayout
    abstract val progressFrame: IxnoDorProgressFrame
    /**
     * Holds the latest model from bind or onProgressChanged, so actions that run later, such as
     * showClaimButton, read current data rather than data captured at bind time.
     */
    var currentModel: ProgressionCellModel? = null

    open fun bind(model: ProgressionCellModel) {
        currentModel = model

        // Each bind replaces the listener, so a recycled holder claims the stage number of the
        // model it now shows.
        claimButton.setOnClickListener { view ->
            callback(ClawEvent.ClaimStage(model.stageNumber))
        }

        progressFrame.run {
            drawProgress(
                progress = model.progress,
                endProgressAction = ProgressPositionAction(
                    { position, progressBarHeight ->
                        this@ProgressionViewHolder.callback(
                            ClawEvent.OnProgressRendered(position, progressBarHeight, model.stageNumber)
                        )
                    },
                    this,
                ),
                endAction = HideGlowAction(this) {
                    // Once the glow is hidden, Empty is sent first and then the claim button is
                    // revealed. In this base class, revealing does nothing until a subclass
                    // overrides showClaimButton.
                    this@ProgressionViewHolder.callback(ClawEvent.Empty)
                    this@ProgressionViewHolder.showClaimButton()
                }
            )
            // Here binding is the progress frame's own binding. Clearing it stops a recycled
            // holder from stacking dividers from earlier binds.
            binding.frame.removeAllViews()
            // Draws missions minus one dividers. For example, 4 missions gives i = 1, 2 and 3,
            // while 0 or 1 mission draws none.
            for (i in 1 until model.missions) {
                val missionSeparator = ImageView(context).apply {
                    setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.mission_divider_main_color
                        )
                    )
                    layoutParams = FrameLayout.LayoutParams(
                        MATCH_PARENT,
                        resources.getDimensionPixelSize(R.dimen.mission_divider_height)
                    )
                    x = 0f
                    // Divider i sits i/missions of the way down the area below the stage. For
                    // example, with cellHeightWithoutStage 400, missions 4 and stageHeight 100, i
                    // = 2 gives 400 / 4 * 2 + 100 = 300.
                    y = cellHeightWithoutStage.toFloat() / model.missions * i + stageHeight
                }
                binding.frame.addView(missionSeparator)
            }
        }
    }

    fun onProgressChanged(model: ProgressionCellModel, bundle: Bundle) {
        currentModel = model
        // Without this key, only currentModel is updated and nothing is redrawn.
        if (bundle.containsKey("KEY_PROGRESS_CHANGED")) {
            val progress = bundle.getFloat("KEY_PROGRESS_CHANGED")
            progressFrame.run {
                // Redraws only the bar, without the end actions that bind attaches, so no
                // OnProgressRendered or glow callbacks fire from this path.
                soundManager.playProgressBarGoingUp()
                drawProgressOnly(progress)
            }
        }
    }

    open fun showClaimButton() {}
}
