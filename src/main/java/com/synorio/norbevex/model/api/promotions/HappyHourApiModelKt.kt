/*
 * Active only while availableTill exceeds current time; equality counts as expired.
 */
package com.synorio.norbevex.model.api.promotions

import time.TimeFormatter

fun HappyHourApiModel.isActive() = availableTill > TimeFormatter.currentTime()
