/*
 * Treats a collection promotion as active while availableTill is later than the current time.
 */
@file:JvmName("CollectionPromoApiModelKt")

package com.synorio.norbevex.model.api.promotions

import time.TimeFormatter as TimeUtils

fun CollectionPromoApiModel.isActive(): Boolean = availableTill > TimeUtils.currentTime()
