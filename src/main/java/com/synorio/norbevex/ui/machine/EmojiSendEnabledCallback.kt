package com.synorio.norbevex.ui.machine

import app.machine.regular.AdapterFlagUpdater

/**
 * Hands whether emojis may be sent to the chat adapter, which shows them active or not.
 */
internal class EmojiSendEnabledCallback(private val handler: AdapterFlagUpdater) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        handler(value as Boolean)
    }
}
