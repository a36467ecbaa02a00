package app.glide

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target

/**
 * Works like CallbackRequestListener, but for GIF resources: true on b, false on g.
 */
class GifLoadListener(val onLoaded: (Boolean) -> Unit): x4.g_2<GifDrawable> {
    override fun b(
        p0: GifDrawable?,
        model: Any,
        dataSource: DataSource
    ) {
        onLoaded(true)
    }

    override fun g(
        p0: GlideException?,
        target: Target<GifDrawable>
    ) {
        onLoaded(false)
    }
}
