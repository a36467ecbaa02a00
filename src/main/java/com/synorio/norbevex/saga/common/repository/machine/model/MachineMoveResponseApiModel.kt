/*
 * Wraps the movement count returned in a machine move response.
 */
package com.synorio.norbevex.saga.common.repository.machine.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MachineMoveResponseApiModel(
        val movements: Int
) : Parcelable
