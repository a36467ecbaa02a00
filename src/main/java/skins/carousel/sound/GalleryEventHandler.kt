package skins.carousel.sound

import com.synorio.norbevex.skins_makeover_carousel.SkinsGallery
import ui.skins.gallery.GalleryEvent

/**
 * Handles [GalleryEvent]s and scrolls to the clicked item.
 */
class GalleryEventHandler(private val gallery: SkinsGallery) : (GalleryEvent) -> Unit {
    /**
     * Only item clicks are handled; the gallery scrolls to the clicked position, which the scroll
     * listener then previews once scrolling stops.
     */
    override fun invoke(extra: GalleryEvent) {
        when (extra) {

            is GalleryEvent.OnItemClick -> {
                gallery.scrollTo(extra.position)
            }
        }
    }
}
