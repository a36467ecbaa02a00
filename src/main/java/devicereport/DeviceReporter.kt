package devicereport

import network.DeviceInfo

/** Reports this device's details (from DeviceInfo) to the backend. */
class DeviceReporter(val deviceInfo: DeviceInfo)
