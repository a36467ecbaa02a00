/*
 * Pairs a MachineModel with a click type and a start-to-play flag that defaults to false.
 */
package com.synorio.norbevex.model.api.game

import com.synorio.norbevex.model.firebase.game.MachineModel

data class MachineModelExtras(
    val machineModel: MachineModel,
    val startToPlay: Boolean = false,
    val clickType: Int
)
