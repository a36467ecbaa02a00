/*
 * Describes one freebie ticket transaction: its amount, creation time, resulting balance, kind and
 * owning user.
 */
package com.synorio.norbevex.model.firebase.store

data class FreebieTicketsTransactionModel(
    val id: String,
    val amount: Int,
    val created: Long,
    val remainBalance: Int,
    val type: Type,
    val userId: String
) {
    /**
     * The parser maps stored codes 0 to 4 onto the first five constants by ordinal, so reordering
     * them changes how stored codes are parsed.
     */
    enum class Type {
        PURCHASE,
        INITIAL_BALANCE,
        DIRECT_CREDIT_BY_ADMIN,
        GAME,
        TICKETS_MACHINE_REWARD,
        PROMOTIONS,
        UNKNOWN
    }
}
