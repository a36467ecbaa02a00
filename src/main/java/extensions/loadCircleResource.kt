package extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.glide.ImageLoader

/** Loads the drawable into the view, cropped to a circle. */
fun ImageView.loadCircleResource(@DrawableRes drawableId: Int) = with(ImageLoader) { loadCircleResource(drawableId) }
