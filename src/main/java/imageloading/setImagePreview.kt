package imageloading

import android.widget.ImageView
import app.glide.ImageLoader

/** Shows the preview image at the url in the view. */
fun ImageView.setImagePreview(url: String?) = ImageLoader.loadImage(this, url)
