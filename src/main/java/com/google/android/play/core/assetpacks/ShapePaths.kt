package com.google.android.play.core.assetpacks

import android.graphics.Path
import android.graphics.RectF

/** Paths for shapes drawn by the project's views. */
object ShapePaths {

    /**
     * A width x height rectangle whose corners are rounded with radii rx, ry where their flag is
     * set and square otherwise.
     */
    @JvmStatic
    fun roundedRectPath(
        width: Float,
        height: Float,
        rx: Float,
        ry: Float,
        bottomRight: Boolean,
        bottomLeft: Boolean,
        topRight: Boolean,
        topLeft: Boolean,
    ): Path {
        fun radii(rounded: Boolean) = if (rounded) floatArrayOf(rx, ry) else floatArrayOf(0f, 0f)
        // Path.addRoundRect takes the corners clockwise from the top left.
        val corners = radii(topLeft) + radii(topRight) + radii(bottomRight) + radii(bottomLeft)
        return Path().apply {
            addRoundRect(RectF(0f, 0f, width, height), corners, Path.Direction.CW)
        }
    }
}
