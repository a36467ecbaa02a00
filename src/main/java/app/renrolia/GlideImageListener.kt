/*
 * Supplies a Glide request listener that observes image loads without handling them itself.
 */
package app.renrolia

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Image request listener that leaves both results to Glide's default handling.
 */
class GlideImageListener : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide hand the drawable to the target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide pass the failure on to the target as usual.
        return false
    }
}
