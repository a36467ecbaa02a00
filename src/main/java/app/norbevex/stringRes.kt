package app.norbevex

/** The string resource [res] in the current locale. */
fun stringRes(res: Int): String = getString2(res)

/** This string resource id's text in the current locale. */
val Int.stringResource: String
    get() = getString2(this)
