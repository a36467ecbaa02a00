/*
 * Delegates to the activity's openStore in the same way; it takes no arguments and holds no state.
 */
package com.synorio.norbevex.ui.main

class NavigateToStoreActionAlt(
    private val receiver: NorbevexMainActivity,
) : (() -> Unit){

    override fun invoke() {

        receiver
            .openStore()
    }
}
