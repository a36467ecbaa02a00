/*
 * Forces the container's width to three quarters of the screen width and passes the height spec
 * through unchanged.
 */
package com.synorio.norbevex.apputils.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import math.MathUtils
import app.ui.util.TextViewUtils

class DrawerContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The product is floored, so a 1080 px screen gives 810 px, and the EXACTLY spec replaces
        // whatever width the parent offered.
        val newWidth = MathUtils.floorToInt(TextViewUtils.screenWidth * 0.75f)
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY), heightMeasureSpec)
    }
}
