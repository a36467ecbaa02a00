package dimens

import androidx.annotation.DimenRes
import app.norbevex.StringResources

/** The dimension in pixels. */
fun getDimen(@DimenRes res: Int): Float = StringResources.getDimen(res)
