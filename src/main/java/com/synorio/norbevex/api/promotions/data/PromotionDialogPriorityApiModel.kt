/*
 * Parcelable pairing of a promotion name, read from the JSON key "type", with an integer priority.
 */
package com.synorio.norbevex.api.promotions.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromotionDialogPriorityApiModel(
    @JsonKey("type")
    val promotionName: String,
    val priority: Int
) : Parcelable
