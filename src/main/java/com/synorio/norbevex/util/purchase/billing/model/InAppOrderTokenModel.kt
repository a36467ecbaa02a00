/*
 * Wraps a single purchase token string as a Parcelable.
 */
package com.synorio.norbevex.util.purchase.billing.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InAppOrderTokenModel(
    val purchaseToken: String
) : Parcelable
