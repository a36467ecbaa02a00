package com.synorio.norbevex.util.dialogs.lose

import androidx.lifecycle.ViewModel
import app.dialogs.lose.SkinMapFlow
import app.sequence.SequenceNode
import kotlinx.coroutines.flow.Flow
import lookup.ResourceLookup
import skins.ModelSource

/**
 * Gives the play-on dialog the machine skin to draw its control button with: each skin model of
 * the chooser mapped to its drawables, found through [repository].
 */
class DynamicPlayOnDialogViewModel(
    skinChooser: ModelSource,
    val repository: ResourceLookup,
) : ViewModel() {

    val skinSubscription: Flow<SequenceNode> = SkinMapFlow(skinChooser.getItems(), this)
}
