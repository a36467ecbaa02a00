/*
 * An offer is active only if it is non-null and its availableTill is strictly later than now.
 */
@file:JvmName("TimeLimitedPersonalOfferApiModelKt")

package com.synorio.norbevex.model.api.promotions.tlpo.api

import time.TimeFormatter

val TimeLimitedPersonalOfferApiModel?.isActive: Boolean
    get() = this != null && this.availableTill > TimeFormatter.currentTimeMillis()
