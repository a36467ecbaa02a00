package com.synorio.norbevex.ui.machine

import app.machine.regular.FullscreenProgressFunction

/**
 * Hands each loading state the screen observes to the full-screen progress.
 */
internal class LoadingCallback(private val handler: FullscreenProgressFunction) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        handler(value as Boolean)
    }
}
