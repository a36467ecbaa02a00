/*
 * Helpers over packed ARGB color ints: averaging pixels, choosing black or white to contrast with
 * a color, printing a color as hex, and mixing two colors.
 */
package com.cyvazo.sdk.common.utils.extensions

import android.graphics.Color
import androidx.annotation.ColorInt

fun IntArray.getAverageColor(): Int? {
    var redSum = 0L
    var greenSum = 0L
    var blueSum = 0L
    var colorCount = 0
    forEach { colorValue ->
        if (Color.alpha(colorValue) != 0) {
            redSum += Color.red(colorValue)
            greenSum += Color.green(colorValue)
            blueSum += Color.blue(colorValue)
            colorCount++
        }
    }
    // Null when the array is empty or every entry is fully transparent; otherwise the averaged
    // color is always opaque.
    return if (colorCount == 0) {
        null
    } else {
        Color.rgb(
            (redSum / colorCount).toInt(),
            (greenSum / colorCount).toInt(),
            (blueSum / colorCount).toInt()
        )
    }
}

fun Int.getContrastColor(): Int {
    // Perceived brightness using YIQ weights
    val brightness = Color.red(this) * 299 + Color.green(this) * 587 + Color.blue(this) * 114
    // Example: pure red gives 255 * 299 / 1000 = 76, which is below 128, so white is returned.
    return if (brightness / 1000 < 128) {
        Color.WHITE
    } else {
        Color.BLACK
    }
}

fun Int.toArgbHexString(): String =
    String.format("#%08X", (0xFFFFFFFF and this.toLong()).toInt())

/**
 * ratio weights this color and 1 - ratio weights color; the alpha of both is dropped.
 */
fun Int.blendToColor(@ColorInt color: Int, ratio: Float = 0.5f): Int {
    val inverse = 1f - ratio

    val r = Color.red(this) * ratio + Color.red(color) * inverse
    val g = Color.green(this) * ratio + Color.green(color) * inverse
    val b = Color.blue(this) * ratio + Color.blue(color) * inverse

    return Color.argb(255, r.toInt(), g.toInt(), b.toInt())
}
