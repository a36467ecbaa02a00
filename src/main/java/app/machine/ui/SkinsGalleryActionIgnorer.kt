/*
 * Singleton listener that discards every skins gallery event, with no state and no side effects.
 */
package app.machine.ui

import com.synorio.norbevex.skins_makeover_carousel.SkinsGallery

/**
 * Empty `(SkinsGallery.GalleryEvent) -> Unit` handler.
 */
internal object SkinsGalleryActionIgnorer : (SkinsGallery.GalleryEvent) -> Unit {
    override fun invoke(event: SkinsGallery.GalleryEvent) {}
}
