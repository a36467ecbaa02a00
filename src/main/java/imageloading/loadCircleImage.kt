package imageloading

import android.widget.ImageView
import app.glide.ImageLoader

/** Loads the image at the url into the view, cropped to a circle. */
fun loadCircleImage(url: String?, view: ImageView) = ImageLoader.loadCircleImage(url, view)
