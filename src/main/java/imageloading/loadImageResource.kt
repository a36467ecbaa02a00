package imageloading

import android.widget.ImageView
import app.glide.ImageLoader

/** Loads the image (a drawable id or url) into the view. */
fun ImageView.loadImageResource(image: Any?) = ImageLoader.loadImage(this, image)
