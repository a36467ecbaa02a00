/*
 * Loads each accepted item into view through ImageLoader.loadWithSignature, always reusing the
 * same signature key.
 */
package app.glide

import android.widget.ImageView
import io.reactivex.rxjava3.functions.Consumer

class SmoothAnimConsumer(val view: ImageView, val signatureKey: Long) : Consumer<Any> {
    override fun accept(t: Any) {
        ImageLoader.loadWithSignature(view, t, signatureKey)
    }
}
