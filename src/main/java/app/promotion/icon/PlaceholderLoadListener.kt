package app.promotion.icon

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import x4.g_2

/**
 * Listener attached to promotion icon loads; both callbacks do nothing.
 */
class PlaceholderLoadListener : g_2<Drawable> {

  override fun g(
    e: GlideException?,
    target: y4.g_2<Drawable>
  ) {
  }

  override fun b(
    resource: Drawable?,
    model: Any,
    dataSource: g4.a_2
  ) {
  }
}
