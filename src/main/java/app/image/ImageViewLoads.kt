package app.image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.glide.ImageLoader

/**
 * ImageView shorthands over [ImageLoader] used by the bonus list holders.
 */

/** Loads [url] (a URL, resource or any model Glide takes). */
fun ImageView.loadImage(url: Any?) {
    ImageLoader.loadImage(this, url)
}

/** Loads a drawable resource, as ImageLoader's loadCircleResource does. */
fun ImageView.loadCircleResource(@DrawableRes resourceId: Int) {
    val view = this
    with(ImageLoader) { view.loadCircleResource(resourceId) }
}
