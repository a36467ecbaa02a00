package imageloading

import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.glide.ImageLoader

/** Loads the drawable into the view. */
fun ImageView.loadResource(@DrawableRes drawableId: Int) = ImageLoader.loadImage(this, drawableId)
