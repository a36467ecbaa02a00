/*
 * Builds a FreebieTicketsTransactionModel from a Firebase snapshot by reading each field by its
 * child name. The stored numeric type code is turned into a Type through a private mapping that
 * uses ordinals for low codes and explicit cases for the rest.
 */
package com.synorio.norbevex.model.firebase.store

import com.google.firebase.database.DataSnapshot

import snapshots.intValueOr
import snapshots.longValue
import snapshots.nullableChild
import snapshots.stringValueOrEmpty

fun DataSnapshot.toFreebieTicketsTransactionModel(): FreebieTicketsTransactionModel {
    // A missing type reads as 0 and so parses as PURCHASE, not UNKNOWN; a missing amount or
    // remainBalance becomes 0.
    return FreebieTicketsTransactionModel(
        id = nullableChild("id").stringValueOrEmpty(),
        amount = nullableChild("amount").intValueOr(0),
        created = nullableChild("created").longValue(),
        remainBalance = nullableChild("remainBalance").intValueOr(0),
        type = nullableChild("type").intValueOr(0).toType(),
        userId = nullableChild("userId").stringValueOrEmpty()
    )
}

// Codes 0..4 map by ordinal; code 12 also means a tickets machine reward.
private fun Int.toType() =
    if (this in 0 until 5) FreebieTicketsTransactionModel.Type.values()[this]
    else when (this) {
        // For example, 3 gives GAME by ordinal, both 4 and 12 give TICKETS_MACHINE_REWARD, and 7
        // or -1 fall through to UNKNOWN.
        12 -> FreebieTicketsTransactionModel.Type.TICKETS_MACHINE_REWARD
        else -> {
            FreebieTicketsTransactionModel.Type.UNKNOWN
        }
    }
