/*
 * Immutable value holder for four machine settings, compared field by field.
 */
package com.synorio.norbevex.model.local

data class MachineLocalStateModel(
    val isFront: Boolean,
    val isUdp: Boolean,
    val url: String,
    val queue: Int
)
