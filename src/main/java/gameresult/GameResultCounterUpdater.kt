package gameresult

import com.synorio.norbevex.model.firebase.store.FreebieTicketsTransactionModel

/** Keeps the amount of each ticket transaction that arrives. */
class GameResultCounterUpdater(private val counter: GameResultCounter) : (Any) -> Unit {
    override fun invoke(event: Any) {
        if (event is FreebieTicketsTransactionModel) {
            counter.counter = event.amount
        }
    }
}
