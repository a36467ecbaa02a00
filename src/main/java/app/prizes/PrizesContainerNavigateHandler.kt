/*
 * Ignores its Boolean and pops the fragment's back stack down to the lobby destination, which
 * stays on the stack; if no nav controller is found, nothing happens.
 */
package app.prizes

import app.debug.fragment.FragmentDebugUtils
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.cart.PrizesContainerFragment

class PrizesContainerNavigateHandler(private val fragment: PrizesContainerFragment) : (Boolean) -> Unit {
    override fun invoke(event: Boolean) {
        FragmentDebugUtils.findNavControllerSafely(fragment, false)
            ?.popBackStack(R.id.lobbyFragment, false)
    }
}
