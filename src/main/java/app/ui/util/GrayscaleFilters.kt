/*
 * Tints ImageViews in three ways: applyGrayscaleMatrix darkens each color channel, setGrayscale
 * removes saturation and can halve alpha, and clearFilter undoes both.
 */
package app.ui.util

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView

object GrayscaleFilters {
    // Scales the RGB channels down to a quarter and keeps alpha unchanged.
    val grayscaleMatrix = floatArrayOf(
        0.25f, 0f, 0f, 0f, 0f,
        0f, 0.25f, 0f, 0f, 0f,
        0f, 0f, 0.25f, 0f, 0f,
        0f, 0f, 0f, 1f, 0f
    )

    fun ImageView.applyGrayscaleMatrix() {
        colorFilter = ColorMatrixColorFilter(ColorMatrix(grayscaleMatrix))
    }

    fun ImageView.clearFilter() {
        colorFilter = null
        imageAlpha = 255
    }

    fun setGrayscale(imageView: ImageView, dim: Boolean) {
        val matrix = ColorMatrix().apply { setSaturation(0f) }
        imageView.colorFilter = ColorMatrixColorFilter(matrix)

        // When dim is false, the current imageAlpha is left as it is, so an earlier dimming stays
        // until clearFilter restores 255.
        if (dim) {
            imageView.imageAlpha = 128
        }
    }
}
