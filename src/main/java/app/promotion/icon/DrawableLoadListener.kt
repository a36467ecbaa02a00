/*
 * Implements g_2 for Drawable with both overrides, g and b, left empty, so neither call causes any
 * action.
 */
package app.promotion.icon

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import x4.g_2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target

class DrawableLoadListener : g_2<Drawable> {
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
