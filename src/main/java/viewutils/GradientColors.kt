package viewutils

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt

// Recolouring the ends of a view's gradient background; a view whose background is no gradient
// is left as it is. The drawable is mutated first, so other views sharing it keep their colours.

fun View.applyGradientStart(@ColorInt color: Int) = updateGradient { colors -> colors[0] = color }

fun View.applyGradientEnd(@ColorInt color: Int) = updateGradient { colors -> colors[colors.size - 1] = color }

private fun View.updateGradient(change: (IntArray) -> Unit) {
    val drawable = background?.mutate() as? GradientDrawable ?: return
    val colors = drawable.colors?.takeIf { it.size >= 2 } ?: IntArray(2) { drawable.color?.defaultColor ?: 0 }
    change(colors)
    drawable.colors = colors
}
