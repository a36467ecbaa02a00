/*
 * Displays collection progress as text formatted from the obtained and total counts, plus a bar
 * filled to their ratio; the view inflates its own layout when it is constructed.
 */
package com.synorio.norbevex.ui.collection.view.progress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.synorio.norbevex.R
import databinding.LayoutCollectionProgressBinding

class CollectionProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Inflated with attachToParent false and then added explicitly with addView, so the layout
     * root becomes this frame's only child.
     */
    private val binding: LayoutCollectionProgressBinding = LayoutCollectionProgressBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    ).also { addView(it.root) }

    fun updateProgress(obtainedCount: Int, allCount: Int) {
        with(binding) {
            collectionProgressText.text = resources.getString(R.string.progress_format, obtainedCount, allCount)
            // Float division: 3 of 12 gives 0.25, and an allCount of 0 gives NaN or Infinity
            // instead of throwing.
            collectionProgressBar.setProgressPercentage(obtainedCount.toFloat() / allCount)
        }
    }
}
