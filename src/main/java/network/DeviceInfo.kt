package network

import android.content.Context
import android.os.Build
import app.prefs.PrefsProvider

/** What the backend is told about this device: its model and Android version. */
class DeviceInfo(private val context: Context, private val cachePrefs: PrefsProvider) {

    val model: String
        get() = "${Build.MANUFACTURER} ${Build.MODEL}"

    val osVersion: String
        get() = Build.VERSION.RELEASE ?: ""

    val packageName: String
        get() = context.packageName
}
