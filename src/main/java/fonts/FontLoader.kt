package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/** Loads the app's fonts; a font that cannot be had gives the default typeface. */
object FontLoader {
    @JvmStatic
    fun loadFont(@FontRes fontRes: Int, context: Context): Typeface =
        try {
            ResourcesCompat.getFont(context, fontRes) ?: Typeface.DEFAULT
        } catch (e: Exception) {
            Typeface.DEFAULT
        }
}
