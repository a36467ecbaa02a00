package ui.emoji

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import x4.g_2

/**
 * Empty callbacks, the same as ActiveImageListener, used for the inactive URL.
 */
class InactiveImageListener : g_2<Drawable> {
    override fun b(resource: Drawable?, model: Any, dataSource: g4.a_2) {
    }

    override fun g(e: GlideException?, target: y4.g_2<Drawable>) {

    }
}
