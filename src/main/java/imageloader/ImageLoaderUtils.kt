package imageloader

import android.widget.ImageView
import app.glide.ImageLoader

/** Image loads with a completion callback. */
object ImageLoaderUtils {

    /** Loads [url] into [imageView]; [callback] hears whether the image loaded. */
    fun loadImage(imageView: ImageView, url: String?, callback: (Boolean) -> Unit) =
        ImageLoader.loadImage(imageView, url, callback)
}
