/*
 * Limits annotated ints to the four LocalGameState state constants for static checking.
 */
package com.synorio.norbevex.feature.machine.api

import androidx.annotation.IntDef

@IntDef(
    LocalGameState.RESUMED_STATE,
    LocalGameState.PAUSED_STATE,
    LocalGameState.STARTED_STATE,
    LocalGameState.FINISHED_STATE
)
annotation class LocalGameStateMode
