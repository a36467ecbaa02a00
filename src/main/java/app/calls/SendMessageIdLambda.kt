/*
 * Wraps the message ID in a MessageIdModel and sends it to the chat of the given machine through
 * the API.
 */
package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.api.game.MessageIdModel

class SendMessageIdLambda(private val machineId: String, private val messageId: String) : (NorbevexApi) -> Any? {
	override fun invoke(api: NorbevexApi): Any? {
		val model: MessageIdModel = MessageIdModel(messageId)
		return api.sendChatMessage(machineId, model)
	}
}
