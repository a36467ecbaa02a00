/*
 * Forwards each received MessageModel to the view model's message holder via setLiveDataValue;
 * ConnectionStateHandler subscribes it to the machine chat.
 */
package app.machine.regular

import app.norbevex.viewmodel.setLiveDataValue
import com.synorio.norbevex.model.api.game.MessageModel
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class MessageEventHandler(
    private val viewModel: RegularMachineViewModel,
) : Function1<MessageModel, Unit> {

    override operator fun invoke(message: MessageModel) {
        viewModel.message.setLiveDataValue(message)
    }
}
