package app.calls

/** Sending an emoji to a machine's chat is sending its message id (SendMessageIdLambda). */
typealias SendEmojiRequest = SendMessageIdLambda
