/*
 * Describes one lobby machine; because every field has a default, it has a no-argument
 * constructor, and only isActive, queue and flags can change afterwards.
 */
package com.synorio.norbevex.model.firebase.game

data class LobbyMachineModel(
    val id: String = "",
    val machineId: String = "",

    val cost: Int = 0,
    val originalCost: Int = 0,

    var isActive: Boolean = false,
    val isNew: Boolean = false,

    var queue: Int = 0,
    var flags: MachineFlagsModel = MachineFlagsModel(false, false, false, false),

    val prizeShortName: String? = null,
    val prizeImage: String? = null,

    val prizeSkillTier: Int = 0,
    val collectionId: String? = null
)
