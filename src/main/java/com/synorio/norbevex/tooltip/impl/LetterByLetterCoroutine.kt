/*
 * Reveals a tooltip's text one character every 10 ms by colouring each character black and
 * reassigning the SpannableString to the tooltip's text view. The %s placeholder becomes a key
 * image picked by style. An indicator, if the style has one, starts animating before onComplete
 * runs.
 */
package com.synorio.norbevex.tooltip.impl

import android.animation.ValueAnimator
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import androidx.core.view.isVisible
import app.ui.util.ViewAnimations
import com.synorio.norbevex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LetterByLetterCoroutine(
    private val text: String,
    private val tooltip: AnimatedContentTooltip,
    private val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val spannable = SpannableString(text)

        text.indices.forEach { index ->
            var isImage = false
            // The "%s" placeholder is rendered as a key image once it is reached
            spannable.indexOf("%s", ignoreCase = true)
                .takeIf { it == index }
                ?.also { i ->
                    isImage = true
                    val d = when (tooltip.style) {
                        AnimatedContentTooltip.TooltipStyle.KEYS_FTUE_5 -> R.drawable.keys_ftue_bubble_key
                        else -> R.drawable.keys_ftue_bubble_key_2
                    }
                    // Spans both placeholder characters. Only the first %s is ever matched, so any
                    // later one is coloured as plain text.
                    spannable.setSpan(
                        ImageSpan(
                            tooltip.context,
                            d,
                            DynamicDrawableSpan.ALIGN_BASELINE
                        ), i, i + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            // At the placeholder index only the image is set, but the following 's' still gets a
            // black span on the next pass.
            if (!isImage) {
                spannable.setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    index,
                    index + 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            tooltip.binding.tooltipText.text = spannable
            // For example, a 50-character text takes at least 500 ms to reveal.
            delay(10)
        }

        if (tooltip.style.hasIndicator) {
            tooltip.binding.indicatorView!!.apply {
                isVisible = true

                ViewAnimations.animateRepeating(this, *this@LetterByLetterCoroutine.tooltip.indicatorAnimation, duration = 66 * 6L, repeatCount = ValueAnimator.INFINITE).start()
            }.also {
                // Waits 66 * 6 = 396 ms, one animation duration, before onComplete.
                delay(66 * 6L)
            }
        }

        onComplete()
    }
}
