/*
 * Collapses the main activity's drawer when this no-argument callback is invoked.
 */
package com.synorio.norbevex.ui.main

class CloseDrawerAction(
    private val receiver: NorbevexMainActivity,
) : (() -> Unit) {

    override fun invoke() {

        receiver
            .drawerLayoutsHelper
            .collapseDrawer()
    }
}
