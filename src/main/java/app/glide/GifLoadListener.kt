package app.glide

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable

/**
 * Works like CallbackRequestListener, but for GIF resources: true on b, false on g.
 */
class GifLoadListener(val onLoaded: (Boolean) -> Unit): x4.g_2<GifDrawable> {
    override fun b(
        p0: GifDrawable?,
        model: Any,
        dataSource: g4.a_2
    ) {
        onLoaded(true)
    }

    override fun g(
        p0: GlideException?,
        target: y4.g_2<GifDrawable>
    ) {
        onLoaded(false)
    }
}
