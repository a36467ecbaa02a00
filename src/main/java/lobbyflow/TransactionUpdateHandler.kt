package lobbyflow

import com.synorio.norbevex.ui.lobby.LobbyViewModel
import io.reactivex.functions.Consumer
import transactions.UserTransactionModel

/** A recorded transaction sets the shown coin balance to what remains after it. */
class TransactionUpdateHandler(private val viewModel: LobbyViewModel) : Consumer<UserTransactionModel> {
    override fun accept(transaction: UserTransactionModel) {
        viewModel.userModelPrefs.balance.set(transaction.remainBalance)
    }
}
