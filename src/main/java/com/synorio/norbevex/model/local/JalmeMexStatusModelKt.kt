/*
 * Adds a null-tolerant check that the status expires after the current time.
 */
@file:JvmName("JalmeMexStatusModelKt")

package com.synorio.norbevex.model.local

import time.TimeFormatter

fun JalmeMexStatusModel?.isActive(): Boolean {
    return this != null && availableTill > TimeFormatter.currentTimeMillis()
}
