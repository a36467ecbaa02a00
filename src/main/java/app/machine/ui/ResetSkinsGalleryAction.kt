/*
 * Makes the skins gallery fully opaque and visible, whatever alpha or visibility it had before.
 */
package app.machine.ui

import android.view.View
import app.ui.binding2.MachineScreenBinding2

class ResetSkinsGalleryAction(private val binding: MachineScreenBinding2): () -> Unit {
    override fun invoke() {
        binding.skinsGallery.run { alpha = 1f; visibility = View.VISIBLE }
    }
}
