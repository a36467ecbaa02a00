package device

import app.norbevex.StringResources

/** This device's id and country, as the server requests carry them. */
object DeviceInfo {
    /** The device's id: its Android id. */
    @JvmStatic
    fun getDeviceId(): String = StringResources.deviceUuid()

    @JvmStatic
    fun deviceUuid(): String = StringResources.deviceUuid()

    /** The country of the network or SIM, else of the default locale, upper case. */
    @JvmStatic
    fun getCountryCode(): String = StringResources.getCountryCode()
}
