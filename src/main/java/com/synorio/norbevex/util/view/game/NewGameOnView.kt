/*
 * Builds a horizontal pill with a single-line label that takes all the width left over by a 12dp
 * dot at its end. The pill is padded 4dp at the sides and 2dp at top and bottom. It also sets up a
 * looping color animator, which this class configures but does not start, and stops it on detach.
 */
package com.synorio.norbevex.util.view.game

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.synorio.norbevex.R
import com.google.android.play.core.assetpacks.a1_2
import fonts.Typefaces
import app.machine.ui.CircleDotView
import app.norbevex.getDimension2 as getDimension
import app.norbevex.getFirebaseString
import app.ui.util.TextViewUtils
import kotlin.math.roundToInt

class NewGameOnView(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs, 0) {

    companion object {
        private const val INITIAL_VALUE = 0
    }

    val textView: AppCompatTextView
    val dotView: CircleDotView
    val colorAnimator: ValueAnimator

    init {

        textView = AppCompatTextView(context).apply {
            maxLines = 1
            setLines(1)

            // Width 0 with weight 1 makes the label fill whatever width the dot and the padding
            // leave.
            val params = LayoutParams(INITIAL_VALUE, LayoutParams.MATCH_PARENT, 1f)
            params.marginEnd = getDimension(R.dimen.common_4dp).roundToInt()
            params.marginStart = params.marginEnd
            layoutParams = params
            gravity = Gravity.CENTER_VERTICAL
            text = getFirebaseString("lobby_machine_game_on")

            val typeface = a1_2.loadTypeface(context, Typefaces.NEURON_HEAVY)
            TextViewUtils.configureTextView(this, 5, 20, typeface)
            setTextColor(Color.WHITE)
            // Inside apply, addView resolves to this LinearLayout's method, since the text view
            // has none. The label is added first, so the dot ends up after it.
            addView(this)
        }

        dotView = CircleDotView(context).apply {
            val params = LayoutParams(
                getDimension(R.dimen.common_12dp).roundToInt(),
                getDimension(R.dimen.common_12dp).roundToInt())
            params.gravity = Gravity.CENTER_VERTICAL
            layoutParams = params
            addView(this)
        }

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setPadding(
            getDimension(R.dimen.common_4dp).roundToInt(),
            getDimension(R.dimen.common_2dp).roundToInt(),
            getDimension(R.dimen.common_4dp).roundToInt(),
            getDimension(R.dimen.common_2dp).roundToInt())

        setBackgroundResource(R.drawable.lobby_game_on_background)

        // As ARGB ints these are 0xFFFF0000 and 0xFF000000, opaque red and opaque black. With
        // REVERSE and INFINITE, one red-black-red round trip takes 1000 ms.
        colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), -0x10000, -0x1000000)
        colorAnimator.duration = 500L
        colorAnimator.repeatMode = ValueAnimator.REVERSE
        colorAnimator.repeatCount = ValueAnimator.INFINITE
    }

    override fun onDetachedFromWindow() {
        // Listeners are dropped before cancel, so none of them is notified by this teardown.
        colorAnimator.removeAllListeners()
        colorAnimator.cancel()
        super.onDetachedFromWindow()
    }
}
