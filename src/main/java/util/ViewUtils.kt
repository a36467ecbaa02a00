package util

import android.view.View
import android.widget.ImageView
import app.glide.ImageLoader
import app.ui.util.setVisibilityState

/** View helpers the collection cabinet views call. */
object ViewUtils {

    /** Shows the views, or hides them (GONE when [goneWhenHidden], else INVISIBLE). */
    fun setVisible(visible: Boolean, goneWhenHidden: Boolean, vararg views: View) =
        setVisibilityState(visible, goneWhenHidden, *views)

    /** Loads the image at [url] into [view]; [onLoaded] hears whether it loaded. */
    fun loadImage(view: ImageView, url: String?, onLoaded: ((Boolean) -> Unit)?) {
        if (onLoaded == null) ImageLoader.loadImage(view, url) else ImageLoader.loadImage(view, url, onLoaded)
    }
}
