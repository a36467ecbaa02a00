/*
 * Carries a single FreeRoundType; @Parcelize generates the Parcelable code, so the request can
 * travel in Android Bundles.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcelable
import com.synorio.norbevex.model.api.game.FreeRoundType
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApplyFreeRoundCompensationRequest(
    val freeRoundType: FreeRoundType
) : Parcelable
