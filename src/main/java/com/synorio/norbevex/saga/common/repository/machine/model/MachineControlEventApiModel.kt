/*
 * Pairs a session token with one GameMove to form a machine control event.
 */
package com.synorio.norbevex.saga.common.repository.machine.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MachineControlEventApiModel(
    val sessionToken: String,
    val action: GameMove
) : Parcelable
