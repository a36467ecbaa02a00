/*
 * Mapping function that ignores the start time and returns the message unchanged.
 */
package app.machine.ui

import com.synorio.norbevex.model.api.game.MessageModel

object MessageIdentity : (MessageModel, Long) -> MessageModel
{
override fun invoke(model: MessageModel, start: Long): MessageModel {
    return model
}
}
