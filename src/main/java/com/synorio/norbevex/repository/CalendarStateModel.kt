/*
 * Wraps an optional calendar API model so Parcelize can pass it as a Parcelable.
 */
package com.synorio.norbevex.repository

import android.os.Parcelable

import com.synorio.norbevex.api.calendar.data.CalendarApiDataModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CalendarStateModel (
    val model: CalendarApiDataModel? = null
): Parcelable
