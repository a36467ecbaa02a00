package util

import common.util.formatDefaultLocale

/** This text as a format, filled with the arguments in the device's locale. */
fun String.formatWith(vararg args: Any?): String = formatDefaultLocale(this, *args)
