@file:JvmName("MessageModelKt")

package com.synorio.norbevex.model.api.game

import aj.b_2
import un.c_2

/**
 * Reads the "sentDate" key into sendDate; the key and property names differ.
 */
fun c_2.toMessageModel(): MessageModel {
    val messageId = b_2.O0(b_2.X(this, "messageId"))
    val sendDate = b_2.x0(b_2.X(this, "sentDate"))
    return MessageModel(messageId = messageId, sendDate = sendDate)
}
