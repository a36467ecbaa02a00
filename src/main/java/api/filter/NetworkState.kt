/*
 * Immutable connectivity snapshot; the no-argument constructor starts as unavailable, with no
 * retest pending and type MOBILE.
 */
package api.filter

data class NetworkState(
    val isNetworkAvailable: Boolean,
    val needToReTestNetworkConnection: Boolean,
    val networkType: String
) {
    constructor() : this(
        networkType = "MOBILE",
        isNetworkAvailable = false,
        needToReTestNetworkConnection = false
    )
}
