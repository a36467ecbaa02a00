/*
 * Both callbacks have empty bodies, so nothing is recorded or changed when a drawable load
 * succeeds or fails with a GlideException.
 */
package app.ui.util

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target

class DrawableLoadLogger : x4.g_2<Drawable> {
    override fun b(resource: Drawable?, model: Any, dataSource: DataSource) {
    }

    override fun g(e: GlideException?, target: Target<Drawable>) {
    }
}
