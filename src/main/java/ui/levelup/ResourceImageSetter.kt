/*
 * Sets a drawable resource id on the held ImageView through ImageLoader, once per call.
 */
package ui.levelup

import android.widget.ImageView
import app.garteria.ImageLoader

class ResourceImageSetter(private val imageView: ImageView) : (Int) -> Unit {

    override fun invoke(resourceId: Int) {
        ImageLoader.setImageResource(imageView, resourceId)
    }
}
