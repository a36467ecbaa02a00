package skins.carousel.sound

import androidx.recyclerview.widget.RecyclerView
import com.synorio.norbevex.skins_makeover_carousel.SkinsGallery
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import scopes.CoroutineScopes

/**
 * A scroll listener that previews the snapped item and plays a tap sound whenever the gallery
 * settles on a new item after scrolling stops.
 */
class ScrollSoundListener(private val gallery: SkinsGallery) : RecyclerView.OnScrollListener() {

    /**
     * Set by any non-zero scroll delta, so an idle state reached without movement never previews
     * or plays a sound.
     */
    private var scrolling = false
    /**
     * Starts at -1 so the first valid snap always counts as new; updated only after a preview.
     */
    private var lastSnappedPosition = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolling) {
            scrolling = false
            val pos = gallery.getSnapPosition()
            // Settling again on the same item, or on no snapped item (-1), does nothing.
            if (pos != -1 && lastSnappedPosition != pos) {
                gallery.previewSkinAt(pos)

                CoroutineScopes.lifecycleScopeOf(gallery)?.launch {
                    // The sound waits 200 ms after the preview starts; with no lifecycle scope it
                    // never plays.
                    delay(200)
                    gallery.soundManager.playTap()
                }

                lastSnappedPosition = pos
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx != 0 || dy != 0) scrolling = true
    }
}
