package app.transactions

import qw.p_2

class ValidUserIdFilter(private val repo: TransactionRepository) : (String) -> Boolean {

    override fun invoke(userId: String): Boolean {
        // Drops blank ids and repeats of the current id, so the listener is not rebuilt for the
        // same user.
        return !p_2.i(userId) && userId != repo.userId
    }
}
