package com.synorio.norbevex.ui.main

import com.google.android.play.core.assetpacks.a1_2

class NavigateToFreebieStoreAction(
    private val receiver: NorbevexMainActivity,
) : (() -> Unit) {

    /**
     * Same destination builder as the bonus screen, with the two flags swapped.
     */
    override fun invoke() {

        // the trailing int marks which arguments keep their defaults
        val direction = a1_2.a1(false, true, 29)
        receiver
            .navController
            .navigate(direction)
    }
}
