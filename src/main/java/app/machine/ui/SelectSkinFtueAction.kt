/*
 * Sends the machine view a select-clicked event for its current skin, then plays a click sound
 * through the SkinsFtueMachineView.
 */
package app.machine.ui

import com.synorio.norbevex.feature.machine.ui.skinsftue.SkinsFtueMachineView
import com.synorio.norbevex.skins_makeover_carousel.SkinsGallery
import com.synorio.norbevex.util.view.game.MachineView

class SelectSkinFtueAction(
    private val view: MachineView,
    private val ftueView: SkinsFtueMachineView
): () -> Unit {

    override fun invoke() {
        val selectedSkin = view.selectedSkin
        if (selectedSkin != null) {
            view.onSkinsGalleryEvent(SkinsGallery.GalleryEvent.OnSelectSkinClicked(selectedSkin))
        }
        // The sound plays even when no skin is selected and no event was sent.
        ftueView.soundManager.playClickSound()
    }
}
