package util

import java.util.Locale

object LocaleUtils {

    /** The device's language as a two-letter code, e.g. "en". */
    @JvmStatic
    fun languageCode(): String = Locale.getDefault().language
}
