package app.machine.ui

import app.ui.binding2.MachineScreenBinding2

class ResetSkinsGalleryAction(private val binding: MachineScreenBinding2): () -> Unit {
    /**
     * Shows the gallery without animation, putting it straight back in its visible state.
     */
    override fun invoke() {
        binding.skinsGallery.show(immediately = true)
    }
}
