package com.synorio.norbevex.ui.machine

import io.reactivex.rxjava3.functions.Action

/**
 * Runs when the screen has stayed in the background past the leave delay: kind 0 takes the user
 * out of the machine's queue (and so out of a game not yet started).
 */
class MachineLeaveAction(
    private val viewModel: RegularMachineViewModel,
    private val kind: Int,
) : Action {
    override fun run() {
        when (kind) {
            0 -> viewModel.quitQueue(false) {}
        }
    }
}
