package com.synorio.norbevex.great_claw.impl.ui.progress_vertical

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import ui.bindings.ProgressVerticalBinding
import com.synorio.norbevex.R
import app.progress.HideGlowAction
import app.progress.ProgressPositionAction
import common.SoundManager
import android.widget.FrameLayout

class IxnoDorProgressFrame(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

  val binding: ProgressVerticalBinding
  val cellHeightWithoutStage: Int
  val stageHeight: Int
  lateinit var soundManager: SoundManager

  init {
    val view =
      LayoutInflater.from(context).inflate(R.layout.view_great_claw_cell_progress, this, false)
    addView(view)
    // Fails with a NullPointerException naming the missing child view
    binding = ProgressVerticalBinding.bind(view)
    // Both dimensions are read once here and stay fixed for the view's lifetime.
    cellHeightWithoutStage = resources.getDimensionPixelSize(R.dimen.progression_cell_height_without_stage)
    stageHeight = resources.getDimensionPixelSize(R.dimen.stage_height)
  }

  /**
   * Shows [progress] at once; the bar reports its position to [endProgressAction] on each draw, and
   * [endAction] runs when a later animation (drawProgressOnly) ends.
   */
  fun drawProgress(progress: Float, endProgressAction: ProgressPositionAction, endAction: HideGlowAction) {
    binding.progressView.setCallbacks(progress, endProgressAction, endAction)
  }

  /** Animates the bar up to [progress], keeping the callbacks set by drawProgress. */
  fun drawProgressOnly(progress: Float) {
    binding.progressView.startAnimation(progress)
  }
}
