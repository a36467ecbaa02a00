/*
 * Predicate that is true when another Network has the same handle as the captured one.
 */
package api.filter

import android.net.Network

class NetworkHandleMatcher(private val network: Network) : (Network) -> Boolean{
    override fun invoke(other: Network) : Boolean {
        return other.networkHandle == network.networkHandle
    }
}
