package device

import android.content.Context

/** Who this device is to the server: its id (the login and free-play bindings hold it). */
class DeviceIdentity(val context: Context) {
    val deviceId: String get() = DeviceInfo.getDeviceId()
}
