/*
 * Displays a machine avatar over a background image. The constructor inflates
 * layout_saga_machine_avatar as its single child and wraps that layout's two ImageViews in a
 * SagaMachineAvatarBinding, and the two setters load images into them. The avatar takes a URL
 * through the imported loadImage extension, while the background takes a drawable resource through
 * Glide with an AvatarLoadListener attached.
 */
package com.synorio.norbevex.saga.common.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.synorio.norbevex.R
import androidx.viewbinding.ViewBindings as ChildViews
import imageloading.loadImage as loadImageUrl
import y4.SagaMachineAvatarBinding

class SagaMachineInfoAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: SagaMachineAvatarBinding? = null

    init {
        // Inflated without attaching and then added explicitly, so the layout root becomes this
        // view's only child.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_saga_machine_avatar, this, false)
        addView(view)

        binding = view.run {
            val avatarView = ChildViews.findChildViewById<ImageView>(this, R.id.layout_machine_avatar)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.layout_machine_avatar)
                )
            val backgroundView = ChildViews.findChildViewById<ImageView>(this, R.id.layout_machine_avatar_background)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(R.id.layout_machine_avatar_background)
                )
            // The cast requires the layout root to be a FrameLayout; any other root makes
            // construction throw ClassCastException.
            SagaMachineAvatarBinding(this as FrameLayout, avatarView, backgroundView)
        }
    }

    fun setAvatarUrl(conceptArtUrl: String?) {
        binding?.avatar?.let { avatarView -> avatarView.loadImageUrl(conceptArtUrl) }
    }

    /**
     * Overloads View.setBackground with a resource id and draws into the inner background
     * ImageView, not into this view's own background.
     */
    fun setBackground(@DrawableRes resId: Int) {
        binding?.background?.let { backgroundView ->
            val requestBuilder: RequestBuilder<Drawable> = Glide.with(context)
                .load(resId)
            requestBuilder.listener(AvatarLoadListener())
            requestBuilder.into(backgroundView)
        }
    }
}
