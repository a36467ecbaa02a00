/*
 * Opens the skin gallery whenever a list value arrives, whatever it contains.
 */
package app.machine.regular

import com.synorio.norbevex.feature.machine.api.MachineAction
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Opens the skin gallery.
 */
class OpenSkinGalleryHandler(
    private val viewModel: RegularMachineViewModel
) : (List<*>?) -> Unit {
    /**
     * The list is ignored, even when null or empty.
     */
    override fun invoke(value: List<*>?) {
        // Each call sends a new OpenSkinGallery action.
        viewModel.sendMachineAction(MachineAction.OpenSkinGallery())
    }
}
