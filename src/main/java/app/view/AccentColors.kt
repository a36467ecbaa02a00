/*
 * Holds one shared accent colour as a packed, fully opaque ARGB int.
 */
package app.view

import android.graphics.Color

object AccentColors {

    val ACCENT_COLOR = Color.rgb(0xE9, 0x14, 0xC6)
}
