package app.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException

/**
 * Reports true from b and false from g, the same mapping as loadImageWithOptions.
 */
class CallbackRequestListener(val onLoaded: (Boolean) -> Unit) : x4.g_2<Drawable> {
  override fun b(p0: Drawable?, model: Any, dataSource: g4.a_2) { onLoaded(true) }
  override fun g(p0: GlideException?, target: y4.g_2<Drawable>) { onLoaded(false) }
}
