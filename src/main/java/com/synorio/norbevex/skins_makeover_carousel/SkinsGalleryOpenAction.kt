/*
 * Open-animation start action: shows the gallery at alpha 0 and reports OnGalleryOpened. It then
 * scrolls to the skin with the given id, else to the first free skin, else to the selected one.
 */
package com.synorio.norbevex.skins_makeover_carousel

import android.view.View

class SkinsGalleryOpenAction(
    private val gallery: SkinsGallery,
    private val skinId: String?,
    private val preferFree: Boolean
) : () -> Unit {

    override fun invoke() {
        gallery.alpha = 0f
        gallery.visibility = View.VISIBLE

        gallery.emitSkinGalleryEvent(SkinsGallery.GalleryEvent.OnGalleryOpened)

        // An unknown id gives -1, which both calls ignore.
        if (skinId != null) {
            gallery.skins
                .indexOfFirst { it.id == skinId }
                .also { gallery.scrollWhenReady(it) }
                .also { gallery.previewSkinAt(it) }
        } else if (preferFree) {
            gallery.scrollWhenReady(gallery.skins.indexOfFirst { it.isFree })
        } else gallery.scrollToSelectedSkin()
    }
}
