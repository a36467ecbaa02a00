/*
 * Parcelable event that pairs a session token with one GameAction to perform.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcelable
import com.synorio.norbevex.feature.machine.api.GameAction
import kotlinx.parcelize.Parcelize

@Parcelize
data class MoveEventModel(
    val sessionToken: String,
    val action: GameAction
) : Parcelable
