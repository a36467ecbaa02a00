/*
 * Parcelable snapshot of a store item's id, formatted price, currency and optional integer
 * purchase-from type.
 */
package com.synorio.norbevex.ui.store.fragment.adapter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BradeRaStoreItemInfoModel(
    val storeItemId: String,
    val formattedPrice: String,
    val currency: String,
    val bradeRaPurchaseFromType: Int?
) : Parcelable {
    companion object
}
