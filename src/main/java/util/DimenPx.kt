package util

import android.content.Context

/** This dimension resource in whole pixels for the context's display. */
fun Int.dimenPx(context: Context): Int = context.resources.getDimensionPixelSize(this)
