package imageloading

import android.widget.ImageView
import app.glide.ImageLoader

/** Loads the image at the url into the view; onLoaded tells whether it could be loaded. */
fun loadImageWithCallback(view: ImageView, url: String?, onLoaded: (Boolean) -> Unit) =
    ImageLoader.loadImage(view, url, onLoaded)
