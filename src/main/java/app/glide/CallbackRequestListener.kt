/*
 * Forwards the outcome of Glide Drawable requests to onLoaded: b passes true, g passes false, and
 * neither looks at its arguments.
 */
package app.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target

class CallbackRequestListener(val onLoaded: (Boolean) -> Unit) : x4.g_2<Drawable> {
  override fun b(p0: Drawable?, model: Any, dataSource: DataSource) { onLoaded(true) }
  override fun g(p0: GlideException?, target: Target<Drawable>) { onLoaded(false) }
}
