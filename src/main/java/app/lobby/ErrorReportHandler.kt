/*
 * Logs a throwable through the lobby view model's event handler, under the user-transaction error
 * category, with the throwable's message.
 */
package app.lobby

import app.analytics2.ErrorCategory
import com.synorio.norbevex.ui.lobby.LobbyViewModel

class ErrorReportHandler(private val viewModel: LobbyViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        val it = throwable
        val analytics = viewModel.eventHandler
        val errorCategory = ErrorCategory.USER_TRANSACTION_ERROR
        var throwableMessage = it.message
        // A null message is replaced by placeholder text, so the logged message is never null.
        if (throwableMessage == null) {
            throwableMessage = "empty throwable message"
        }
        analytics.logSkinSelected(errorCategory, throwableMessage)
    }
}
