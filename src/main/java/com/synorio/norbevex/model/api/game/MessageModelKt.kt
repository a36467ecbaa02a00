/*
 * Builds a MessageModel from a Firebase snapshot, using an empty id and a zero time when fields
 * are absent.
 */
@file:JvmName("MessageModelKt")

package com.synorio.norbevex.model.api.game

import app.util.firebase.snapshot.toStringValue
import com.google.firebase.database.DataSnapshot

fun DataSnapshot.toMessageModel(): MessageModel {
    val messageId = child("messageId").toStringValue() ?: ""
    // Reads the key sentDate; a missing or non-numeric value becomes 0.
    val sendDate = (child("sentDate").value as? Number)?.toLong() ?: 0L
    return MessageModel(messageId = messageId, sendDate = sendDate)
}
