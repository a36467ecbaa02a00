package gameresult

import app.calls.MachineRepository2
import io.reactivex.Observable

/**
 * The freebie tickets the user's last ticket transaction gave, which the machine's win and lose
 * dialogs show; null until one is read. The transactions are the game repository's realtime query
 * of the user's last ticket transactions.
 */
class GameResultCounter(val gameRepository: MachineRepository2) {
    var counter: Int? = null

    val gameEvents: Observable<Any>
        get() = gameRepository.TicketTransactionsQuery().observable
}
