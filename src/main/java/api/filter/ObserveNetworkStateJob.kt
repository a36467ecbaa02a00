/*
 * Suspends indefinitely while collecting the manager's state flow into preferences.
 */
package api.filter

class ObserveNetworkStateJob(private val manager: NetworkManager) {
    suspend fun observe() {
        manager.networkState.collect(NetworkStateCollector(manager))
    }
}
