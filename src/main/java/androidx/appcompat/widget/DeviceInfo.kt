package androidx.appcompat.widget

import app.norbevex.StringResources

/**
 * The device values the sign-in requests carry.
 */
object DeviceInfo {
    @JvmStatic
    fun deviceId(): String = StringResources.deviceUuid()

    @JvmStatic
    fun locale(): String = StringResources.locale

    @JvmStatic
    fun countryCode(): String = StringResources.getCountryCode()

    @JvmStatic
    fun getString(res: Int): String = StringResources.getString(res)
}
