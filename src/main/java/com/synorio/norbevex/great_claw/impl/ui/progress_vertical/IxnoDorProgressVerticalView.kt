/*
 * Draws a green bar that fills from the bottom of the view and animates it on the main thread in
 * 30 ms steps. setCallbacks stores the start progress and the listeners and draws that level at
 * once. startAnimation then restarts from that level and advances toward a target, ending in
 * onFinished. Progress below 1 maps to cellHeightWithoutStage times progress; beyond 1 the bar
 * also adds a growing share of stageHeight until it fills the view's height. Each draw reports the
 * bar's top and height to onProgressUpdate.
 */
package com.synorio.norbevex.great_claw.impl.ui.progress_vertical

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.synorio.norbevex.R
import app.progress.HideGlowAction
import app.progress.ProgressPositionAction

internal class IxnoDorProgressVerticalView(
  context: Context,
  attrs: AttributeSet?
) : AppCompatImageView(context, attrs, 0) {

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val cellHeightWithoutStage =
    resources.getDimensionPixelSize(R.dimen.progression_cell_height_without_stage)
  private val cellHeight = resources.getDimensionPixelSize(R.dimen.progression_cell_height)
  private val stageHeight = resources.getDimensionPixelSize(R.dimen.stage_height)
  /**
   * The main looper makes each tick run on the UI thread, where invalidate may be called.
   */
  private val handler = Handler(Looper.getMainLooper())
  private var startProgress = 0f
  private val progressRunnable = Runnable { advanceProgress() }
  private var progress = 0f
  private var barHeight = 0f
  private var targetProgress = 0f
  private var speed = 0f
  private var onProgressUpdate: (Float, Float) -> Unit = { _, _ -> }
  private var onFinished: () -> Unit = {}

  init {
    paint.color = ContextCompat.getColor(context, R.color.progress_green_color)
  }

  // Steps the fill every 30 ms; past full progress the bar keeps growing by the stage height
  private fun advanceProgress() {
    // Each tick adds 0.02, so going from 0 to 1 takes 50 ticks, about 1.5 s.
    progress += 0.020f

    // This is checked before stepping, so a bar that is already at full height ends the loop.
    if (barHeight.toInt() >= height) {
      onFinished()
      return
    }

    val handler = handler
    val runnable = progressRunnable
    when {
      progress >= 1f -> {
        // setProgress recomputes barHeight from progress, so the stage share is added on top each
        // tick rather than accumulated; e.g. progress 1.04 and speed 0.016 give 1.04 ×
        // cellHeightWithoutStage + 0.016 × stageHeight.
        setProgress(progress)
        speed += .008f
        barHeight += stageHeight.toFloat() * speed.coerceAtMost(1f)
        barHeight = height.toFloat().coerceAtMost(barHeight)
        invalidate()
        handler.postDelayed(runnable, 30L)
      }
      // Below full progress, ticks continue until progress reaches targetProgress.
      progress < targetProgress -> {
        setProgress(progress)
        handler.postDelayed(runnable, 30L)
      }
      else -> onFinished()
    }
  }

  private fun setProgress(progress: Float) {
    barHeight = when (progress) {
      // Only an exact 1f uses cellHeight instead of the scaled height.
      1f -> {
        cellHeight.toFloat()
      }
      else -> cellHeightWithoutStage * progress
    }
    invalidate()
  }

  fun startAnimation(targetProgress: Float) {
    progress = startProgress
    this.targetProgress = targetProgress
    setProgress(progress)
    // Removing any pending tick first keeps a single loop running.
    handler.removeCallbacks(progressRunnable)
    handler.postDelayed(progressRunnable, 30L)
  }

  fun setCallbacks(
    startProgress: Float,
    onProgressUpdate: ProgressPositionAction,
    onFinished: HideGlowAction
  ) {
    this.onProgressUpdate = onProgressUpdate
    this.onFinished = onFinished
    this.startProgress = startProgress
    setProgress(startProgress)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Stops pending ticks once the view leaves the window.
    handler.removeCallbacks(progressRunnable)
  }

  override fun onDraw(canvas: Canvas) {
    // The rectangle spans from top to the bottom edge; e.g. height 300 and barHeight 120 put the
    // top at 180.
    val top = height - barHeight
    canvas?.drawRect(
      0f,
      top,
      width.toFloat(),
      height.toFloat(),
      paint
    )
    onProgressUpdate(top, barHeight)
    super.onDraw(canvas)
  }
}
