package localization

import androidx.annotation.ColorRes
import app.norbevex.getFirebaseString
import common.util.formatDefaultLocale

/**
 * The app's texts by key, from the strings the remote settings deliver (a missing key gives an
 * empty text), with the settings' "%@" placeholders made ready for String.format.
 */
object Localization {

    @JvmStatic
    fun getString(key: String): String = getFirebaseString(key)

    @JvmStatic
    fun get(key: String): String = getString(key)

    @JvmStatic
    fun getFormatted(key: String, vararg args: Any): String = formatDefaultLocale(getString(key), *args)

    @JvmStatic
    fun getColor(@ColorRes colorId: Int): Int = app.norbevex.getColor(colorId)
}
