package androidx.appcompat.widget

import app.norbevex.StringResources

/**
 * The app's texts, colors, sizes and device values under the short names some screens use
 * (see StringResources).
 */
object q_2 {
    /** The color resource [res]. */
    @JvmStatic
    fun b(res: Int): Int = StringResources.getColor(res)

    /** The dimension resource [res], in pixels. */
    @JvmStatic
    fun c(res: Int): Float = StringResources.getDimension(res)

    /** The dimension resource [res], in whole pixels. */
    @JvmStatic
    fun d(res: Int): Int = StringResources.getDimension(res).toInt()

    /** The text under [key], formatted with [args]. */
    @JvmStatic
    fun e(key: String, vararg args: Any?): String = StringResources.getString(key, args)

    /** The string resource [res]. */
    @JvmStatic
    fun f(res: Int): String = StringResources.getString(res)

    /** The text under [key]. */
    @JvmStatic
    fun h(key: String): String = StringResources.getString(key)

    /** The text under [key]. */
    @JvmStatic
    fun y(key: String): String = StringResources.getString(key)

    /** The device id the requests carry. */
    @JvmStatic
    fun p(): String = StringResources.deviceUuid()

    /** The device's country code. */
    @JvmStatic
    fun t(): String = StringResources.getCountryCode()

    /** The device's locale. */
    @JvmStatic
    fun w(): String = StringResources.locale
}
