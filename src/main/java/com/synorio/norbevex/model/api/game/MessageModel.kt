/*
 * Plain message record: an id plus a send time as Long.
 */
package com.synorio.norbevex.model.api.game

data class MessageModel(
    val messageId: String,
    val sendDate: Long
)
