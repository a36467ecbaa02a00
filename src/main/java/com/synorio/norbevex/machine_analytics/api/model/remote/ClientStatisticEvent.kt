/*
 * Carries one analytics event with device context. @Parcelize generates the parceling for all six
 * fields, including the nullable deviceCarrier.
 */
package com.synorio.norbevex.machine_analytics.api.model.remote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClientStatisticEvent(
    val machineId: String,
    val connectionType: String,
    val deviceCarrier: String?,
    val appAllocatedMemory: Long,
    val eventName: String,
    val eventParameters: EventParameters,
) : Parcelable
