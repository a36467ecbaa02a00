package com.synorio.norbevex.model.firebase.user

import extensions.get
import extensions.intValue
import extensions.longValue
import extensions.stringValue

import record.DataRecord

/**
 * Equality compares only id, so two transactions with the same id but different amounts or
 * balances are equal.
 */
data class UserTransactionModel(
    val id: String = "",
    val userId: String = "",
    val amount: Int = 0,
    val remainBalance: Int = 0,
    val orderId: String? = null,
    val type: Int = 0,
    val created: Long = 0L
) {
    // Transactions are told apart by their id alone
    override fun equals(other: Any?): Boolean {
        if (other is UserTransactionModel) {
            return id == other.id
        }
        return super.equals(other)
    }
}

/**
 * Builds a transaction from a record by reading each field under the key that matches its property
 * name.
 */
fun DataRecord.toTransactionType() = UserTransactionModel(
    id = this["id"].stringValue(),
    userId = this["userId"].stringValue(),
    amount = this["amount"].intValue(),
    remainBalance = this["remainBalance"].intValue(),
    orderId = this["orderId"].stringValue(),
    type = this["type"].intValue(),
    created = this["created"].longValue()
)
