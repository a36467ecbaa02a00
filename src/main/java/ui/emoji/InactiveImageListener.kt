/*
 * Implements both g_2 methods, b and g, with empty bodies; EmojiAdapter attaches it to
 * inactive-image Glide requests, where it does nothing.
 */
package ui.emoji

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import x4.g_2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target

class InactiveImageListener : g_2<Drawable> {
    override fun b(resource: Drawable?, model: Any, dataSource: DataSource) {
    }

    override fun g(e: GlideException?, target: Target<Drawable>) {

    }
}
