package app.ui.freebie

import com.synorio.norbevex.ui.store.fragment.freebie.FreebieItemHandler

/**
 * Passes any value unchanged to the item handler.
 */
class ErrorForwarder(private val handler: FreebieItemHandler) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        handler(p1)
    }
}
