/*
 * Wraps a list of ClientStatisticEvent items as one Parcelable request body.
 */
package com.synorio.norbevex.machine_analytics.api.model.remote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClientStatisticEventRequestBody(
    val items: List<ClientStatisticEvent>,
) : Parcelable
