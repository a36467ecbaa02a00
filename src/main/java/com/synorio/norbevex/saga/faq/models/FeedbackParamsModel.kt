/*
 * Parcelable holder for a feedback subject, empty unless one is given.
 */
package com.synorio.norbevex.saga.faq.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedbackParamsModel(
    val subject: String = "",
) : Parcelable
