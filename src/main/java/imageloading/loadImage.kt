package imageloading

import android.widget.ImageView
import app.glide.ImageLoader

/** Loads the image (a drawable id, url or uri) into the view. */
fun ImageView.loadImage(url: Any?) = ImageLoader.loadImage(this, url)

/** Loads the image into the view; onLoaded tells whether it could be loaded. */
fun ImageView.loadImage(url: Any?, onLoaded: (Boolean) -> Unit) = ImageLoader.loadImage(this, url, onLoaded)

@JvmName("loadImageInto")
fun loadImage(model: Any?, view: ImageView) = ImageLoader.loadImage(view, model)

@JvmName("loadImageFrom")
fun loadImage(view: ImageView, model: Any?) = ImageLoader.loadImage(view, model)
