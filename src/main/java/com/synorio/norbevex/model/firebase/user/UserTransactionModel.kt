/*
 * Holds one user transaction and builds it from a database record by reading each field from the
 * child of the same name. Equality and hashing use only id, so sets and maps treat two records
 * with one id as a single entry even when amounts differ.
 */
package com.synorio.norbevex.model.firebase.user

import extensions.asInt
import extensions.asLong
import extensions.asString
import extensions.childAt

import app.database.Snapshot as DataRecord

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

    /**
     * Hashes id alone to match equals, so equal transactions share a hash code.
     */
    override fun hashCode(): Int = id.hashCode()
}

fun DataRecord.toTransactionType() = UserTransactionModel(
    id = childAt("id").asString(),
    userId = childAt("userId").asString(),
    amount = childAt("amount").asInt(0),
    remainBalance = childAt("remainBalance").asInt(0),
    orderId = childAt("orderId").asString(),
    type = childAt("type").asInt(0),
    created = childAt("created").asLong()
)
