/*
 * Sizes its children inside a fixed-width panel: the parent's width spec is replaced by an exact
 * width taken from TextViewUtils.screenWidth, while the height spec passes through unchanged.
 */
package com.synorio.norbevex.saga.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.util.TextViewUtils
import kotlin.math.roundToInt

class DrawerContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    // The drawer always takes three quarters of the screen width
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example a screen width of 1081 gives 810.75, rounded to 811 px.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                TextViewUtils.screenWidth.times(0.75f).roundToInt(),
                MeasureSpec.EXACTLY
            ), heightMeasureSpec
        )
    }
}
