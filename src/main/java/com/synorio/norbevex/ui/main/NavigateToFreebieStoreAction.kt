package com.synorio.norbevex.ui.main

import app.injection.ToStoreContainerFragment


class NavigateToFreebieStoreAction(
    private val receiver: NorbevexMainActivity,
) : (() -> Unit) {

    /**
     * Same destination builder as the bonus screen, with the two flags swapped.
     */
    override fun invoke() {

        // the trailing int marks which arguments keep their defaults
        val direction = ToStoreContainerFragment(navigateToFreebie = true)
        receiver
            .navController
            .navigate(direction)
    }
}
