/*
 * When the free-plays balance is tapped, pushes ScreenEffect.Hidden into the navigation view
 * model's action channel through its updateValue helper.
 */
package com.synorio.norbevex.ui.main

import com.synorio.norbevex.core_arch.ScreenEffect

class FreePlaysBalanceClickedAction(
    private val receiver: NorbevexMainActivity,
) : (() -> Unit) {

    override fun invoke() {

        with(receiver.navViewModel) {

            updateValue(
                actionChannel,
                ScreenEffect.Hidden,
            )
        }
    }
}
