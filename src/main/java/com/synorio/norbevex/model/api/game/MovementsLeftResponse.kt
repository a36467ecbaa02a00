/*
 * Parcelable holder for one movements count, which has no default value.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MovementsLeftResponse(
    val movements: Int
) : Parcelable
