package app.glide

import com.bumptech.glide.load.engine.GlideException

/**
 * Works like CallbackRequestListener, but for t4.c_2 resources: true on b, false on g.
 */
class GifLoadListener(val onLoaded: (Boolean) -> Unit): x4.g_2<t4.c_2> {
    override fun b(
        p0: t4.c_2,
        model: Any,
        dataSource: g4.a_2
    ) {
        onLoaded(true)
    }

    override fun g(
        p0: GlideException?,
        target: y4.g_2<t4.c_2>
    ) {
        onLoaded(false)
    }
}
