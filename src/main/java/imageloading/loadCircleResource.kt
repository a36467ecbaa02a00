package imageloading

import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.glide.ImageLoader

/** Loads the drawable into the view, cropped to a circle. */
fun ImageView.loadCircleResource(@DrawableRes drawableId: Int) = with(ImageLoader) { this@loadCircleResource.loadCircleResource(drawableId) }

@JvmName("loadCircleResourceInto")
fun loadCircleResource(@DrawableRes drawableId: Int, view: ImageView) = view.loadCircleResource(drawableId)
