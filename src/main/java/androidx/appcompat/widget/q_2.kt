package androidx.appcompat.widget

import app.norbevex.StringResources

/**
 * The app's texts, colors, sizes and device values under the short names some screens use
 * (see StringResources).
 */
object q_2 {
    /** The color resource [res]. */
    @JvmStatic
    fun color(res: Int): Int = StringResources.getColor(res)

    /** The dimension resource [res], in pixels. */
    @JvmStatic
    fun dimension(res: Int): Float = StringResources.getDimension(res)

    /** The dimension resource [res], in whole pixels. */
    @JvmStatic
    fun dimensionPixels(res: Int): Int = StringResources.getDimension(res).toInt()

    /** The text under [key], formatted with [args]. */
    @JvmStatic
    fun formattedText(key: String, vararg args: Any?): String = StringResources.getString(key, args)

    /** The string resource [res]. */
    @JvmStatic
    fun text(res: Int): String = StringResources.getString(res)

    /** The text under [key]. */
    @JvmStatic
    fun text(key: String): String = StringResources.getString(key)

    /** The device id the requests carry. */
    @JvmStatic
    fun deviceId(): String = StringResources.deviceUuid()

    /** The device's country code. */
    @JvmStatic
    fun countryCode(): String = StringResources.getCountryCode()

    /** The device's locale. */
    @JvmStatic
    fun locale(): String = StringResources.locale
}
