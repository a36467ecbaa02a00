/*
 * Decides whether a promotion is active from its end time alone.
 */
@file:JvmName("JalmeMexStatusApiModelKt")

package com.synorio.norbevex.model.api.promotions

import app.util.dateformat.TimeFormatter

/**
 * A null status or a null end time falls back to 0, which reads as inactive whenever the current
 * time is positive.
 */
val JalmeMexStatusApiModel?.isActive: Boolean
  get() = (this?.availableTill ?: 0L) > TimeFormatter.currentTime()
