package button

import android.view.View
import java.lang.ref.WeakReference

/**
 * Runs onClick when the banner's call-to-action background or its text is tapped. Holds the views
 * weakly, so a banner that is gone is not kept; release() takes the listeners off again.
 */
class BannerClickHandler(
    private val onClick: () -> Unit,
    private val background: WeakReference<out View>,
    private val ctaText: WeakReference<out View>,
) {
    init {
        background.get()?.setOnClickListener { onClick() }
        ctaText.get()?.setOnClickListener { onClick() }
    }

    fun release() {
        background.get()?.setOnClickListener(null)
        ctaText.get()?.setOnClickListener(null)
    }
}
