/*
 * Close-animation end action: reports OnGalleryClosed while the view is still visible, then sets
 * the gallery GONE.
 */
package com.synorio.norbevex.skins_makeover_carousel

import android.view.View

class SkinsGalleryHideAction(private val gallery: SkinsGallery) : () -> Unit {

    override fun invoke() {
        gallery.emitSkinGalleryEvent(SkinsGallery.GalleryEvent.OnGalleryClosed)
        gallery.visibility = View.GONE
    }
}
