/*
 * Returns the viewModelStore of what n0_2.ownerOf yields for lobbyLazy.
 */
package com.synorio.norbevex.util.dialogs.machineinfo

import androidx.fragment.app.n0_2

class ViewModelStoreProvider(private val lobbyLazy: Lazy<*>) : Function0<Any> {
    override fun invoke() = n0_2.ownerOf(lobbyLazy).viewModelStore
}
