package app.gamestate

import com.synorio.norbevex.model.firebase.store.FreebieTicketsTransactionModel

// Remembers the amount of freebie tickets granted for a game
class FreebieTicketsHandler(private val gameState: GameState) : (FreebieTicketsTransactionModel) -> Unit {
    /**
     * Only game transactions with a positive amount are kept; a zero or negative amount leaves the
     * previous value untouched.
     */
    override fun invoke(it: FreebieTicketsTransactionModel) {
        if (it.type == FreebieTicketsTransactionModel.Type.GAME && it.amount > 0) {
            gameState.amount = it.amount
        }
    }
}
