/*
 * Defines the thirteen steps of the tutorial sequence as singleton objects of a sealed class, so a
 * when over them can be exhaustive. Each step has a waitsForInput flag, which is true only for
 * StoreClosedState, ClaimPendingState and CompletingState.
 */
package com.synorio.norbevex.feature.machine.ui.skinsftue

sealed class SkinsFtueState(val waitsForInput: Boolean) {
    object InitialState : SkinsFtueState(waitsForInput = false)

    object IntroFadeState : SkinsFtueState(waitsForInput = false)

    object MakeoverPulseState : SkinsFtueState(waitsForInput = false)

    object BunnySlideState : SkinsFtueState(waitsForInput = false)

    object ShowStoreState : SkinsFtueState(waitsForInput = false)

    /**
     * The three steps flagged true are the ones for which nextState starts no animation or
     * callback.
     */
    object StoreClosedState : SkinsFtueState(waitsForInput = true)

    object ArrowHintState : SkinsFtueState(waitsForInput = false)

    object ClaimPendingState : SkinsFtueState(waitsForInput = true)

    object TooltipThreeState : SkinsFtueState(waitsForInput = false)

    object CompletingState : SkinsFtueState(waitsForInput = true)

    object TooltipFourState : SkinsFtueState(waitsForInput = false)

    object ClaimPulseState : SkinsFtueState(waitsForInput = false)

    object DoneState : SkinsFtueState(waitsForInput = false)
}
