/*
 * Sealed set of machine screen actions, so a when over it can be exhaustive; objects carry
 * nothing, data classes carry a value.
 */
package com.synorio.norbevex.feature.machine.api

sealed interface MachineAction {
    object UpdateKeysButton : MachineAction
    object HideTimer : MachineAction
    object AnimateCoinIn : MachineAction

    object HideTooltip : MachineAction
    data class ShowTooltip(val tooltip: MachineTooltip) : MachineAction
    /**
     * skinId defaults to null, so the action can be built without one.
     */
    data class OpenSkinGallery(val skinId: String? = null) : MachineAction
    object AnimateKey : MachineAction
    data class ShowLoadingText(val text: String) : MachineAction
    data class SkinsGalleryIntroShown(val value: Boolean) : MachineAction
    object ShowSkinZenriRen : MachineAction
}
