/*
 * A null offer counts as inactive; otherwise it is active while availableTill exceeds the current
 * time.
 */
@file:JvmName("TimeLimitedPersonalOfferApiModelKt")

package com.synorio.norbevex.model.api.promotions

import time.TimeFormatter as TimeUtils

fun TimeLimitedPersonalOfferApiModel?.isActive(): Boolean =
    this != null && availableTill > TimeUtils.currentTime()
