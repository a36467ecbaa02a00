/*
 * Sends the machine view a preview event for its currently selected skin; when no skin is
 * selected, invoking this does nothing.
 */
package app.machine.ui

import com.synorio.norbevex.skins_makeover_carousel.SkinsGallery
import com.synorio.norbevex.util.view.game.MachineView

class SelectSkinAction(private val view: MachineView): () -> Unit {

    override fun invoke() {
        val selectedSkin = view.selectedSkin
        if (selectedSkin != null) {
            view.onSkinsGalleryEvent(SkinsGallery.GalleryEvent.OnSkinPreview(selectedSkin))
        }
    }
}
