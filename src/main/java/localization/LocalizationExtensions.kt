package localization

/** The text this key names. */
fun String.localized(): String = Localization.getString(this)

fun String.localizedFormat(vararg args: Any): String = Localization.getFormatted(this, *args)

fun String.toStringRes(): String = Localization.getString(this)

fun translate(key: String): String = Localization.getString(key)

fun translateFormatted(key: String, vararg args: Any): String = Localization.getFormatted(key, *args)

/** This dimension resource in pixels. */
fun Int.dimensionPx(): Float = app.norbevex.getDimension2(this)
