package com.synorio.norbevex.saga.machine.ui.model

/**
 * An emoji message sent in a saga machine's chat; messageId names the emoji to show.
 */
data class SagaMessageModel(
    val messageId: String,
    val userId: String? = null,
)
