package com.synorio.norbevex.saga.common.ui.view

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import s2.e_2
import t2.h_2
import z1.a_2

/**
 * Glide request listener that only observes; it never consumes the result.
 */
class AvatarLoadListener : e_2<Drawable> {

    override fun d(
        resource: Drawable, model: Any, target: h_2<Drawable>,
        dataSource: a_2, isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide set the drawable on the target as usual.
        return false
    }

    override fun c(
        e: GlideException?, model: Any?,
        target: h_2<Drawable>, isFirstResource: Boolean
    ): Boolean {
        return false
    }
}
