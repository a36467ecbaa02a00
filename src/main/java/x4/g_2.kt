package x4

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide's RequestListener with its two callbacks under the names the app's listeners implement:
 * b when the resource is ready, g when the load failed. Neither consumes the event, so Glide still
 * puts the resource or the error drawable on the target.
 */
interface g_2<R> : RequestListener<R> {

    fun b(resource: R?, model: Any, dataSource: DataSource) {}

    fun g(e: GlideException?, target: Target<R>) {}

    override fun onResourceReady(resource: R, model: Any?, target: Target<R>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        b(resource, model ?: Unit, dataSource)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>?, isFirstResource: Boolean): Boolean {
        if (target != null) g(e, target)
        return false
    }
}
