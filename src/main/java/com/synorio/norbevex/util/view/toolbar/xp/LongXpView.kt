/*
 * Long-form XP display inflated from view_long_xp, bound to a RoundedCardBinding2 whose views back
 * the level text, progress bar and progress text. Level and progress use the shared helpers,
 * dimming and outline do nothing, and the progress background is an image resource.
 */
package com.synorio.norbevex.util.view.toolbar.xp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.setLevelProgress
import androidx.activity.setLevelText
import androidx.appcompat.widget.AppCompatTextView
import app.garteria.ImageLoader
import app.ui.binding2.RoundedCardBinding2
import app.xp.BaseXpView
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.apputils.views.RoundedRectangleWithGradient

class LongXpView(
    context: Context,
    attrs: AttributeSet?
) : BaseXpView(context, attrs, 0) {

    override var previousProgress: Float = 0f

    var binding: RoundedCardBinding2

    override val levelTextView: AppCompatTextView
        get() = binding.textView8
    override val progressBar: RoundedRectangleWithGradient
        get() = binding.gradientBackground
    override val progressTextView: OutlineTextView
        get() = binding.outlineText

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_long_xp, this, false)
        addView(view)
        binding = RoundedCardBinding2.bind(view)
        // previousProgress is initialized above this block, so the bar starts at 0f.
        setProgress(previousProgress)
    }

    override fun setDimmed(isDimmed: Boolean) { /* do nothing */ }
    override fun setLevel(level: Int) = setLevelText(this, level)
    override fun setOutlined(isOutlined: Boolean) { /* do nothing */ }
    override fun setProgress(progress: Float) = setLevelProgress(this, progress)
    /**
     * resId goes to the card's image view, not the gradient bar.
     */
    override fun setProgressBg(resId: Int) = ImageLoader.setImageResource(binding.image, resId)
}
