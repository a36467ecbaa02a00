/*
 * Delegates straight to the activity's openStore when invoked and adds no logic of its own.
 */
package com.synorio.norbevex.ui.main

class NavigateToStoreAction(
    private val receiver: NorbevexMainActivity,
) : (() -> Unit) {

    override fun invoke() {

        receiver
            .openStore()
    }
}
