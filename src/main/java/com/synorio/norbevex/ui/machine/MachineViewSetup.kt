package com.synorio.norbevex.ui.machine

import app.machine.ui.initSkinGallery
import com.synorio.norbevex.util.view.game.MachineView
import kotlinx.coroutines.CoroutineScope

/**
 * The block the screen launches in the machine view's scope: wires the skins gallery to it.
 */
internal class MachineViewSetup(private val machineView: MachineView) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        initSkinGallery(machineView)
    }
}
