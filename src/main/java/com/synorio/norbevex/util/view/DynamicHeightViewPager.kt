/*
 * Makes a ViewPager whose height follows its tallest child. Each child is measured with no height
 * limit, and the largest result becomes an exact height for the normal pager measure.
 */
package com.synorio.norbevex.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class DynamicHeightViewPager(
        context: Context,
        attrs: AttributeSet?
) : ViewPager(context, attrs) {

    override fun onMeasure(
            widthMeasureSpec: Int,
            heightMeasureSpec: Int
    ) {
        var finalHeightMeasureSpec = heightMeasureSpec

        var mHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(
                    widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val h = child.measuredHeight
            if (h > mHeight) mHeight = h
        }

        // With no children, or with every child zero high, the incoming height spec is kept
        // unchanged.
        if (mHeight != 0) {
            finalHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    mHeight, View.MeasureSpec.EXACTLY
            )
        }

        try {
            super.onMeasure(widthMeasureSpec, finalHeightMeasureSpec)
        } catch (e: Exception) {
            adapter?.notifyDataSetChanged()
            super.onMeasure(widthMeasureSpec, finalHeightMeasureSpec)
        }

    }
}
