package com.synorio.norbevex.ui.machine

import android.util.Log

/**
 * An emoji that could not be sent is only logged; sending is opened again by the action that runs
 * after the send, failed or not.
 */
class EmojiSendErrorHandler(private val viewModel: RegularMachineViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.w("RegularMachine", "emoji not sent on ${viewModel.machine.machineId}", error)
    }
}
