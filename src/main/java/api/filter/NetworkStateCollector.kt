/*
 * Writes each emitted NetworkState into three preference entries: availability, the retest flag
 * and the network type. StateFlow conflates, so only the latest values arrive here.
 */
package api.filter

import app.prefs.writeValue
import kotlinx.coroutines.flow.FlowCollector

class NetworkStateCollector(private val manager: NetworkManager) : FlowCollector<NetworkState>{
    override suspend fun emit(value: NetworkState) {
        manager.networkPrefs.tertiaryAccount.writeValue(value.isNetworkAvailable)
        manager.networkPrefs.secondaryAccount.writeValue(value.needToReTestNetworkConnection)
        manager.networkPrefs.primaryAccount.writeValue(value.networkType)
    }
}
