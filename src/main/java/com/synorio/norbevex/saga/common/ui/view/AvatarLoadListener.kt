/*
 * A Glide request listener that leaves both outcomes to Glide's default handling.
 */
package com.synorio.norbevex.saga.common.ui.view

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class AvatarLoadListener : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>,
        dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        // Returning false means the event is not consumed, so Glide still sets the drawable on the
        // target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?, model: Any?,
        target: Target<Drawable>, isFirstResource: Boolean
    ): Boolean {
        // On failure, returning false lets Glide carry out its usual error handling.
        return false
    }
}
