/*
 * Treats an offer as active only while availableTill exceeds TimeUtils.currentTime().
 */
@file:JvmName("TimeLimitedPersonalOfferModelKt")

package com.synorio.norbevex.model.api.promotions

import time.TimeFormatter as TimeUtils

fun TimeLimitedPersonalOfferModel.isActive() = availableTill > TimeUtils.currentTime()
