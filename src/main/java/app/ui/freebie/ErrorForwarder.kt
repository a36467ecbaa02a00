/*
 * Passes each load state unchanged to the wrapped FreebieItemHandler, so that handler can be used
 * where a plain LoadState function is expected.
 */
package app.ui.freebie

import com.synorio.norbevex.ui.store.fragment.freebie.FreebieItemHandler
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragmentViewModel

class ErrorForwarder(private val handler: FreebieItemHandler) : (FreebieFragmentViewModel.LoadState) -> Unit {
    override fun invoke(p1: FreebieFragmentViewModel.LoadState) {
        handler(p1)
    }
}
