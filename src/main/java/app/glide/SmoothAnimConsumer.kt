package app.glide

import android.widget.ImageView

/**
 * Each accepted value is loaded with signatureKey, using loadWithSignature's defaults.
 */
class SmoothAnimConsumer(val view: ImageView, val signatureKey: Long) : ns.f<Any> {
    override fun accept(t: Any) {
        ImageLoader.loadWithSignature(view, t, signatureKey)
    }
}
