/*
 * Records a max-cap analytics event when a user transaction reports that its cap was reached;
 * other transactions do nothing.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyViewModel
import transactions.UserTransactionModel

class RefreshOnFlagHandler(private val viewModel: LobbyViewModel) : Function1<UserTransactionModel, Unit> {
    override fun invoke(transaction: UserTransactionModel) {
        if (transaction.isMaxCapReached) {
            viewModel.eventHandler.trackMaxCapReached();
        };
    }
}
