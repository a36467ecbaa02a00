/*
 * Shows a collection-completed panel. The layout is inflated once in the constructor, where the
 * fixed images and texts are also set. The two beam images are set rotating each time the view is
 * attached to a window. Callers fill in the collection icon and the reward amount afterwards.
 */
package com.synorio.norbevex.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.q_2
import androidx.constraintlayout.widget.ConstraintLayout
import animations.rotate
import bindings.CollectionCompletedBinding
import com.synorio.norbevex.R
import app.glide.ImageLoader
import extensions.setImage
import formatting.setNumberFormatted

class CollectionCompletedView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Assigned in init. Every later use goes through safe calls, so that work is skipped if a
     * caller sets this to null.
     */
    var binding: CollectionCompletedBinding? = null

    init {
        // Inflated with attachToParent false and then added by hand on the next line, so the root
        // is added exactly once.
        binding = CollectionCompletedBinding.inflate(LayoutInflater.from(context),this,false)
        addView(binding?.root)
        binding?.collectionCompletedTitle?.setImage(R.drawable.collection_completed_congratulations)
        binding?.collectionCompletedDescriptionImage?.setImage(R.drawable.collection_completed_image)
        binding?.collectionCompletedAwesomeTitle?.text = q_2.text("dialog_collection_complete_button_text")
        binding?.collectionCompletedReceiveTitle?.text = q_2.text("dialog_collection_complete_description")
    }

    /**
     * Runs on every attach, so the rotations start again each time the view is added to a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding?.bigBeamsImageView?.let {
            it.rotate(1)
        }
        binding?.smallBeamsImageView?.let {
            it.rotate(2)
        }
    }


    fun setCompletedCollectionIcon(url:String){
        binding?.collectionCompletedIcon?.let { ImageLoader.loadImage(it, url) }
    }

    fun setRewardAmount(amount:Int){
        binding?.collectionCompletedReceiveAmount?.let { setNumberFormatted(amount, it) }
    }
}
