/*
 * Records the accepted user id and returns a fresh TransactionListener stream for switchMap.
 */
package app.transactions

class UserIdSetter(private val repo: TransactionRepository) : (String) -> Any? {

    override fun invoke(userId: String): Any? {
        repo.userId = userId
        return repo.TransactionListener().stream
    }
}
