package app.ui.util

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException

class DrawableLoadLogger : x4.g_2<Drawable> {
    override fun b(resource: Drawable?, model: Any, dataSource: g4.a_2) {
    }

    override fun g(e: GlideException?, target: y4.g_2<Drawable>) {
    }
}
