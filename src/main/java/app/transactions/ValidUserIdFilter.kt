/*
 * Rejects blank ids and the id already being listened to.
 */
package app.transactions

class ValidUserIdFilter(private val repo: TransactionRepository) : (String) -> Boolean {

    override fun invoke(userId: String): Boolean {
        return !userId.isBlank() && userId != repo.userId
    }
}
