/*
 * Watches Glide drawable loads without acting on them. Both callbacks return false, so Glide
 * carries on with its default handling of the loaded image or the failure on the target.
 */
package demo

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class DrawableRequestListener : RequestListener<Drawable> {
  override fun onResourceReady(
      resource: Drawable?,
      model: Any,
      target: Target<Drawable>?,
      dataSource: DataSource,
      isFirstResource: Boolean
  ): Boolean = false

  override fun onLoadFailed(
      e: GlideException?,
      model: Any?,
      target: Target<Drawable>,
      isFirstResource: Boolean
  ): Boolean = false
}
