/*
 * Parcelable wrapper that carries a list of per-promotion priority entries as one object.
 */
package com.synorio.norbevex.api.promotions.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromotionDialogsPriorityApiModel(
  val items: List<PromotionDialogPriorityApiModel>
) : Parcelable
