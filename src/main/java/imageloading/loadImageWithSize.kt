package imageloading

import android.widget.ImageView
import app.glide.ImageLoader

/** Loads the image at the url into the view, at the given size when there is one. */
fun ImageView.loadImageWithSize(size: Int? = null, url: String?) = ImageLoader.loadImageWithSize(this, size, url)

/** Loads the image at the url into the view at the size; placeholder is shown when there is no url. */
fun loadImageWithSize(size: Int, view: ImageView, placeholder: Int?, url: String?) {
    if (url.isNullOrEmpty() && placeholder != null) view.setImageResource(placeholder)
    else ImageLoader.loadImageWithSize(view, size, url)
}
