package extensions

import android.widget.ImageView
import app.glide.ImageLoader

/** Loads the image (a drawable id, url or uri) into the view. */
fun ImageView.loadImage(model: Any?) = ImageLoader.loadImage(this, model)

/** Loads the image into the view; onLoaded tells whether it could be loaded. */
fun ImageView.loadImage(model: Any?, onLoaded: ((Boolean) -> Unit)?) =
    if (onLoaded == null) ImageLoader.loadImage(this, model) else ImageLoader.loadImage(this, model, onLoaded)
