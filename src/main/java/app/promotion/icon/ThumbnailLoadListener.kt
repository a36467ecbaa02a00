/*
 * Implements g_2 for Drawable; its g and b overrides have empty bodies, so receiving either call
 * has no effect.
 */
package app.promotion.icon

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import x4.g_2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target

class ThumbnailLoadListener : g_2<Drawable> {
  override fun g(
    e: GlideException?,
    target: Target<Drawable>
  ) {
  }

  override fun b(
    resource: Drawable?,
    model: Any,
    dataSource: DataSource
  ) {
  }
}
