package app.norbevex

/** The size of the dimension resource [res], in pixels. */
fun dimenPx(res: Int): Float = getDimension2(res)
