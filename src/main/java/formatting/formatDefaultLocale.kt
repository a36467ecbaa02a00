package formatting

/** This text as a format, filled with the arguments in the device's locale. */
fun String.formatDefaultLocale(vararg args: Any?): String = common.util.formatDefaultLocale(this, *args)
