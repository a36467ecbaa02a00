package app.machine.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.util.ViewAnimations
import com.synorio.norbevex.feature.machine.ui.controlpanel.ControlPanelEvent
import com.synorio.norbevex.skins_makeover_carousel.SkinsGallery
import com.synorio.norbevex.util.view.game.MachineView
import gradient.GradientAlpha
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
                    SkinsGallery.SkinGalleryEvent.InfoRequested -> {
                        galleryView.showSkinInfo()
                    }
                    SkinsGallery.SkinGalleryEvent.ClosePressed -> {
                        galleryView.onControlPanelEvent(ControlPanelEvent.CloseSkinsGallery)
                    }
                    // Closing releases the machine buttons and fades the gradient out over one
                    // second.
                    SkinsGallery.SkinGalleryEvent.GalleryClosed -> {
                        galleryView.binding.controlPanel.setMachineButtonsBlock(false)
                        ViewAnimations.animateAlpha(
                            galleryView.binding.skinsGalleryGradientBackground,
                            GradientAlpha.gradientHidden,
                            1000L
                        ).start()
                    }
                    // Opening blocks and disables the machine buttons before the gradient fades
                    // in, so the machine cannot be driven behind the gallery.
                    SkinsGallery.SkinGalleryEvent.GalleryOpened -> {
                        galleryView.binding.controlPanel.setMachineButtonsBlock(true)
                        galleryView.binding.controlPanel.setEnabledState(false)
                        ViewAnimations.animateAlpha(
                            galleryView.binding.skinsGalleryGradientBackground,
                            GradientAlpha.gradientShown,
                            1000L
                        ).start()
                    }
                    else -> {
                        // Every event not handled above, such as previews and selections, goes to
                        // the view unchanged.
                        galleryView.onSkinGalleryEvent(it)
                    }
                }
            }
    }
}
