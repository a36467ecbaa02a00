/*
 * Holds the fields of an in-app order as a Parcelable data class.
 */
package com.synorio.norbevex.util.purchase.billing.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.norbevex.StringResources

@Parcelize
data class InAppOrderModel(
    val itemId: String,
    val subscriptionOfferId: String?,
    val currencyId: String? = null,
    val priceMicros: String,
    val couponId: String? = null,
    val deviceId: String = StringResources.deviceUuid(),
    val itemSource: Int?,
    val isForBradeRa: Boolean? = null,
    val bradeRaType: Int? = null,
    val jalmeMexId: String? = null,
    val storeBundleId: String? = null,
    val ralneZaItemId: String? = null,
    val skinId: String? = null,
    val tlpoId: String? = null,
    val purchasePoint: String?
) : Parcelable
