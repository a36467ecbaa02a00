package com.synorio.norbevex.ui.store.fragment.freebie

/**
 * Stateless singleton for wherever a (Number) -> Unit callback is required.
 */
object FreebieFragmentHelper : (Number) -> Unit {

    // The value is ignored.
    override fun invoke(value: Number) {
    }

}
