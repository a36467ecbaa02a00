package viewutils

import android.content.Context
import androidx.annotation.DimenRes

object Dimensions {

    /** A dimension resource in whole pixels for the context's display. */
    @JvmStatic
    fun getPixelSize(@DimenRes id: Int, context: Context): Int = context.resources.getDimensionPixelSize(id)
}
