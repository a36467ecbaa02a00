@file:JvmName("MessageModelKt")

package com.synorio.norbevex.model.api.game

import com.google.firebase.database.DataSnapshot as c_2
import extensions.asLong
import extensions.asString

/**
 * Reads the "sentDate" key into sendDate; the key and property names differ.
 */
fun c_2.toMessageModel(): MessageModel {
    val messageId = child("messageId").asString()
    val sendDate = child("sentDate").asLong()
    return MessageModel(messageId = messageId, sendDate = sendDate)
}
