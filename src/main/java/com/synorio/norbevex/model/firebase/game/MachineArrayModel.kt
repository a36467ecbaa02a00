/*
 * Pairs machines with a total; without one, total is Int.MAX_VALUE.
 */
package com.synorio.norbevex.model.firebase.game

data class MachineArrayModel(
    val items: List<MachineModel>,
    val total: Int = Int.MAX_VALUE
)
