package com.synorio.norbevex.ui.main

import app.injection.ToStoreContainerFragment


class NavigateToBonusAction(
    private val receiver: NorbevexMainActivity,
) : (() -> Unit) {

    /**
     * Same destination builder as the freebie store, with the two flags swapped.
     */
    override fun invoke() {

        // the trailing int marks which arguments keep their defaults
        val direction = ToStoreContainerFragment(navigateToBonus = true)
        receiver
            .navController
            .navigate(direction)
    }
}
