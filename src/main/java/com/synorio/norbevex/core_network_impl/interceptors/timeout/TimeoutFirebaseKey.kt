/*
 * Enum with a single constant, made Parcelable through Parcelize so it fits in a Bundle.
 */
package com.synorio.norbevex.core_network_impl.interceptors.timeout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TimeoutFirebaseKey : Parcelable {
    CLIENT_RASPBERRY_REQUESTS_TIMEOUT_KEY
}
