package app.norbevex

import android.content.Context

/** The size of the dimension resource [res], in pixels. */
fun dimenPx(res: Int): Float = getDimension2(res)

/** The size of the dimension resource [res] in this context, in pixels. */
fun Context.dimenPx(res: Int): Float = resources.getDimension(res)
