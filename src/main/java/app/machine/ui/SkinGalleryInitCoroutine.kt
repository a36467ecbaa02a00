package app.machine.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synorio.norbevex.feature.machine.ui.controlpanel.ControlPanelEvent
import com.synorio.norbevex.skins_makeover_carousel.SkinsGallery
import com.synorio.norbevex.util.view.game.MachineView
import viewutil.findLifecycle

/**
 * Collects gallery events only while the lifecycle is at least CREATED; collection restarts on
 * each re-entry. If no lifecycle is found, nothing is collected and the function returns at once.
 */
suspend fun initSkinGallery(galleryView: MachineView) {
    galleryView.findLifecycle()?.repeatOnLifecycle(Lifecycle.State.CREATED) {
        galleryView.binding.skinsGallery.galleryEvents
            .collect {
                when (it) {
                    SkinsGallery.GalleryEvent.OnClosePressed -> {
                        galleryView.onControlPanelEvent(ControlPanelEvent.CloseSkinsGallery)
                    }
                    // Closing releases the machine buttons.
                    SkinsGallery.GalleryEvent.OnGalleryClosed -> {
                        galleryView.binding.machineControlPanel.setMachineButtonsBlock(false)
                    }
                    // Opening blocks the machine buttons, so the machine cannot be driven behind
                    // the gallery.
                    SkinsGallery.GalleryEvent.OnGalleryOpened -> {
                        galleryView.binding.machineControlPanel.setMachineButtonsBlock(true)
                    }
                    else -> {
                        // Every event not handled above, such as info, previews and selections,
                        // goes to the view unchanged.
                        galleryView.onSkinsGalleryEvent(it)
                    }
                }
            }
    }
}
