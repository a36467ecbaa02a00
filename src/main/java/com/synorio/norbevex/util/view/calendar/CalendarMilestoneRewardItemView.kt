package com.synorio.norbevex.util.view.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.OutlineTextPairBinding
import common.util.FormatUtils

class CalendarMilestoneRewardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {
    /**
     * Inflated with attachToParent set to true, so the pair layout is added as this frame's child
     * as soon as the view is constructed.
     */
    val binding =
        OutlineTextPairBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )

    fun setAmount(amount: Int?) {
        with(binding.timesWon) {
            // A null amount hides the count with GONE, so it takes no layout space, and leaves its
            // earlier text unchanged; a non-null amount shows it and replaces the text with the
            // formatted number.
            visibility = if (amount == null) GONE else VISIBLE
            amount?.let { value ->
                text = FormatUtils.formatInteger(value)
            }
        }
    }

    fun setDrawable(resId: Int) {
        binding.prizeImage.setImageResource(resId)
    }

    fun getRoot(): ConstraintLayout = binding.rootView
}
