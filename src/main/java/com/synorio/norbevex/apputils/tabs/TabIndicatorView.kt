/*
 * Draws one filled, rounded rectangle that marks the active tab across a row of equal-width slots.
 * The caller sets holderCount to the number of slots, then feeds pager scroll state to
 * updateIndicatorPosition. That method recomputes the shared rect and invalidates, and onDraw
 * paints rect with the current paint colour. Insets and corner radius come from dimension
 * resources read once at construction.
 */
package com.synorio.norbevex.apputils.tabs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import compat.ContextDrawables
import com.synorio.norbevex.R

internal class TabIndicatorView(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val rect = RectF()
  /**
   * A stored count of 0 reads back as 1, so the slot width never divides by zero.
   */
  var holderCount = 1
    get() = if (field == 0) 1 else field

  /**
   * Integer division happens before conversion, so a width of 1000 over 3 slots gives 333, not
   * 333.33.
   */
  private val rectWidth: Float
    get() = (width / holderCount).toFloat()

  private val paddingHorizontal: Float
  private val paddingBottom: Float
  private val paddingTop: Float
  private val cornerRadius: Float

  init {
    val defaultColor = ContextDrawables.getColor(context, R.color.color_pink)
    paddingHorizontal = resources.getDimension(R.dimen.tab_layout_indicator_padding_horizontal)
    paddingBottom = resources.getDimension(R.dimen.tab_layout_indicator_padding_bottom)
    paddingTop = resources.getDimension(R.dimen.tab_layout_indicator_padding_top)
    cornerRadius = resources.getDimension(R.dimen.tab_layout_indicator_corner_radius)

    paint.apply {
      style = Paint.Style.FILL
      color = defaultColor
    }

    // Ensure onDraw will be called
    setWillNotDraw(false)
  }

  fun updateIndicatorPosition(positionOffset: Float, position: Int) {
    rect.top = paddingTop
    rect.bottom = height - paddingBottom
    if (positionOffset <= 0) {
      // Tab is selected: "static" tab position
      val tabLeft = rectWidth * position + paddingHorizontal
      rect.left = tabLeft
      rect.right = rect.left + rectWidth - paddingHorizontal * 2
    } else {
      // Tab is moving to another tab: calculate the animation position
      val tabLeft = rectWidth * position + paddingHorizontal + rectWidth * positionOffset

      rect.left = tabLeft
      rect.right = rect.left + rectWidth - paddingHorizontal * 2
    }

    invalidate()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    canvas?.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
  }

  fun setColor(@ColorInt color: Int) {
    paint.color = color
    invalidate()
  }
}
