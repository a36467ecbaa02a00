package interactors

import io.reactivex.Observable
import io.reactivex.Single
import transactions.UserTransactionModel

/** The user's coin and ticket transactions: the balance changes as the server records them. */
interface UserTransactionRepository {
    /** Each transaction as it arrives, for the balance shown on screen. */
    fun observeTransactions(): Observable<UserTransactionModel>

    /** Starts listening to the user's transactions; succeeds once the listener is set up. */
    fun loadTransactions(): Single<Boolean>

    /** Stops listening, until the next load. */
    fun stopObserving()

    /** The balance after the last transaction seen. */
    fun getCurrentBalance(): Int
}
