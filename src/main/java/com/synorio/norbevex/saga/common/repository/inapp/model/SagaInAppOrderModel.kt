package com.synorio.norbevex.saga.common.repository.inapp.model

import android.os.Parcelable
import device.DeviceInfo
import kotlinx.parcelize.Parcelize

/**
 * Represents an InApp order model.
 *
 * @param itemId An id of a purchased item.
 * @param currencyId A currency id of a purchase.
 * @param priceMicros A price of a purchase.
 * @param couponId A coupon id.
 * @param deviceId A device id of a purchase.
 * @param itemSource A source of the item.
 * @param isForBradeRa A flag indicating is this item for a golden round or not.
 * @param jalmeMexId An optional rolling offer id.
 * @param storeBundleId A store bundle id.
 * @param shippingStoreItemId A shipping bundle item id.
 * @param ralneZaItemId An out of coins bundle id.
 */
@Parcelize
data class SagaInAppOrderModel(
  val itemId: String,
  val currencyId: String? = null,
  val priceMicros: String,
  val couponId: String? = null,
  val deviceId: String = DeviceInfo.getDeviceId(),
  val itemSource: Int?,
  val isForBradeRa: Boolean? = null,
  val jalmeMexId: String? = null,
  val storeBundleId: String? = null,
  val shippingStoreItemId: String? = null,
  val ralneZaItemId: String? = null
) : Parcelable
