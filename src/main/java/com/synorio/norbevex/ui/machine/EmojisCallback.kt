package com.synorio.norbevex.ui.machine

import app.machine.regular.MachineListUpdater

/**
 * Hands each emoji list the screen observes to the chat list updater.
 */
internal class EmojisCallback(private val handler: MachineListUpdater) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        handler((value as List<*>).toList())
    }
}
