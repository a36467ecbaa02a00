/*
 * Parcelable counts of players, watchers and queued machines, all zero by default.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MachineStateModel(
    val players: Int = 0,
    val watchers: Int = 0,
    val machinesWithQueue: Int = 0
) : Parcelable
