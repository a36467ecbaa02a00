/*
 * Tracks device connectivity in a NetworkState flow and saves each state to preferences. On
 * construction it registers a ConnectivityManager callback whose events update a set of active
 * networks and the flow. It then launches an IO coroutine that collects the flow through
 * ObserveNetworkStateJob and NetworkStateCollector into networkPrefs. loadConfig returns a
 * snapshot of the current state as an Rx Single. Every read and change of the set happens inside a
 * block synchronized on the set.
 */
package api.filter

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import app.prefs.PrefsProvider
import java.lang.ref.WeakReference
import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NetworkManager(context: Context?, val networkPrefs: PrefsProvider) {
    /**
     * If the context is null, no callback is registered and the state stays at its defaults; if
     * the context is later collected, capability lookups give null and the type is set to MOBILE.
     */
    val contextRef = WeakReference(context)
    val networkState: MutableStateFlow<NetworkState> = MutableStateFlow(NetworkState())
    val activeNetworks = LinkedHashSet<Network>()
    /**
     * Created on first access, which is the launch at the end of init.
     */
    val scope: CoroutineScope by lazy(ScopeInit)
    var observeJob: Job? = null

    init {
        val networkCallback = object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {
                synchronized(activeNetworks) {
                    activeNetworks.add(network)
                    setNetworkAvailable(activeNetworks.isNotEmpty())
                }
                markNeedRetest()
            }

            override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                markNeedRetest()
            }

            // Clears availability without looking at the set.
            override fun onUnavailable() {
                setNetworkAvailable(false)
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                markNeedRetest()
                synchronized(activeNetworks) {
                    // Each pass overwrites networkType, so the last network in insertion order
                    // wins; for example, Wi-Fi followed by cellular ends as MOBILE.
                    activeNetworks.forEach { net ->
                        val connectivityManager = contextRef.get()?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                        val capabilities = connectivityManager?.getNetworkCapabilities(net)
                        // Missing capabilities and any transport other than Wi-Fi both count as
                        // MOBILE.
                        val typeString = if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) "WIFI" else "MOBILE"
                        networkState.value = networkState.value.copy(networkType = typeString)
                    }
                }
            }

            override fun onLost(network: Network) {
                synchronized(activeNetworks) {
                    // Matches by handle, not by instance, so a different Network object for the
                    // same handle is still removed; availability turns false only when the set
                    // becomes empty.
                    activeNetworks.removeAll(NetworkHandleMatcher(network))
                    setNetworkAvailable(activeNetworks.isNotEmpty())
                }
            }

        }
        val connectivityManager = contextRef.get()?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        connectivityManager?.let {
            // On API 26 and above only the default network is followed; below that, a default
            // NetworkRequest is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.registerDefaultNetworkCallback(networkCallback)
            } else {
                it.registerNetworkCallback(
                    NetworkRequest.Builder().build(),
                    networkCallback
                )
            }
        }
        // Collecting a StateFlow never completes, so this job runs until it is cancelled.
        observeJob = scope.launch { ObserveNetworkStateJob(this@NetworkManager).observe() }
    }

    /** The network state the startup goes on with; the network callbacks keep it current. */
    fun loadConfig(): io.reactivex.Single<NetworkState> = io.reactivex.Single.fromCallable { networkState.value }

    /**
     * update retries on contention, so concurrent changes to the other fields are kept.
     */
    private fun setNetworkAvailable(isNetworkAvailable: Boolean) {
        networkState.update { state -> state.copy(isNetworkAvailable = isNetworkAvailable) }
    }

    /**
     * Only sets the flag; no method in this class clears it.
     */
    private fun markNeedRetest() {
        networkState.update { state -> state.copy(needToReTestNetworkConnection = true) }
    }

}
