/*
 * Processes each transaction from the listener: under needsSync, a non-standard type becomes
 * Integer.MIN_VALUE, which isStandardType accepts. Before the tutorial is done, a type 1 zeroes
 * the stored balance and emits a reset through stop.
 */
package app.transactions

import transactions.UserTransactionModel

class TransactionUpdateHandler(private val repo: TransactionRepository) : (UserTransactionModel) -> Any {

    override fun invoke(apiTransaction: UserTransactionModel): UserTransactionModel {
        var transaction: UserTransactionModel = apiTransaction
        if (repo.needsSync && !TransactionRepository.isStandardType(repo, transaction.type)) {
            transaction = UserTransactionModel(transaction.id, transaction.userId,
                    transaction.amount, transaction.remainBalance, transaction.orderId,
                    Integer.MIN_VALUE, transaction.created, transaction.isMaxCapReached)
        }

        val userPrefs = repo.userPrefs
        with(userPrefs) {
            if (transaction.type == 1 && !repo.appPrefs.isTutorialDone()) {
                balance.set(0)
                repo.stop()
            }

            // Example: with lastCount 100, a type 7 at remainBalance 150 is stored and emitted but
            // lastCount stays 100, so a later type 3 at 150 is still not skipped and sets
            // lastCount to 150.
            if (repo.lastCount != transaction.remainBalance) {
                maxBalanceReached = transaction.isMaxCapReached
                repo.transactions.add(transaction)
                repo.transactionSubject.onNext(transaction)

                if (TransactionRepository.isStandardType(repo, transaction.type)) {
                    repo.lastCount = transaction.remainBalance
                }
            }
        }

        return transaction
    }
}
