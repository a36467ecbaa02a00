/*
 * Predicate for view that lets through only transactions whose type isStandardType accepts.
 */
package app.transactions

import transactions.UserTransactionModel

class TransactionTypeFilter(private val repo: TransactionRepository) : (UserTransactionModel) -> Boolean {

    override fun invoke(transaction: UserTransactionModel): Boolean {
        return TransactionRepository.isStandardType(repo, transaction.type)
    }
}
