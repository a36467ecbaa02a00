package ui.skins.gallery

/**
 * Events raised by the items of [SkinGalleryAdapter].
 */
sealed class GalleryEvent {
    /**
     * Position is the adapter position at click time.
     */
    data class OnItemClick(val position: Int) : GalleryEvent()
}
