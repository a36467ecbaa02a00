/*
 * A Parcelable wrapper for a single order id, so the id can be passed in a Bundle.
 */
package com.synorio.norbevex.util.purchase.billing.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SagaInAppOrderIdModel(val orderId: String) : Parcelable
