package com.synorio.norbevex.model.api.user

import androidx.appcompat.widget.q_2

/**
 * Data class representing a device identifier.
 *
 * - [deviceId]: Identifier of the device. If not provided, the device's default identifier is used.
 */
data class DeviceIdModel(val deviceId: String = q_2.deviceId())
