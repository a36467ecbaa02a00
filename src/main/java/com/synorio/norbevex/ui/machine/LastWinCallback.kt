package com.synorio.norbevex.ui.machine

import app.machine.regular.LastWinModelSetter
import com.synorio.norbevex.model.local.LastWinLocalModel

/**
 * Hands each last win the screen observes to the last-win setter.
 */
internal class LastWinCallback(private val handler: LastWinModelSetter) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        handler(value as LastWinLocalModel?)
    }
}
