package com.synorio.norbevex.tooltip.impl

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.norbevex.getFirebaseString
import app.ui.util.ScheduledAnimator
import com.synorio.norbevex.R
import kotlinx.coroutines.launch

/**
 * The speech-bubble tooltip of the keys and skins FTUEs: its text appears letter by letter, then
 * the indicator pulses and the callback runs.
 */
class AnimatedContentTooltip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** Where the tooltip sits: the two constraint targets of its layout params. */
    class Anchors(val primaryAnchorId: Int, val secondaryAnchorId: Int)

    /** Each FTUE step: the remote string key of its text and whether the indicator shows. */
    enum class TooltipStyle(val textKey: String, val hasIndicator: Boolean) {
        KEYS_FTUE_1("keys_ftue_tooltip_1", true),
        KEYS_FTUE_2("keys_ftue_tooltip_2", true),
        KEYS_FTUE_3("keys_ftue_tooltip_3", true),
        KEYS_FTUE_4("keys_ftue_tooltip_4", true),
        KEYS_FTUE_5("keys_ftue_tooltip_5", false),
        KEYS_FTUE_6("keys_ftue_tooltip_6", false),
        TOOLTIP_KEYS_PRIZE("keys_ftue_tooltip_prize", false),
        SKINS_FTUE_1("skins_ftue_tooltip_1", true),
        SKINS_FTUE_2("skins_ftue_tooltip_2", true),
        SKINS_FTUE_3("skins_ftue_tooltip_3", true),
        SKINS_FTUE_4("skins_ftue_tooltip_4", false);

        val anchors: Anchors
            get() = Anchors(ConstraintLayout.LayoutParams.PARENT_ID, ConstraintLayout.LayoutParams.PARENT_ID)
    }

    class Binding(val root: View, val tooltipText: TextView, val indicatorView: View?)

    val binding: Binding

    /** Scale values of the indicator's pulse. */
    val indicatorAnimation: FloatArray = floatArrayOf(1f, 1.15f, 1f)

    var style: TooltipStyle = TooltipStyle.KEYS_FTUE_1
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.view_animated_content_tooltip, this, true)
        binding = Binding(this, findViewById(R.id.tooltip_text), findViewById(R.id.indicator_view))
    }

    /** Shows [style]'s text letter by letter; [callback] runs once it is all shown. */
    fun show(style: TooltipStyle, callback: () -> Unit) {
        this.style = style
        binding.indicatorView?.isVisible = false
        (layoutParams as? ConstraintLayout.LayoutParams)?.let {
            ConstraintParamsUpdater(style)(it)
            layoutParams = it
        }
        isVisible = true
        val text = getFirebaseString(style.textKey)
        val reveal = LetterByLetterCoroutine(text, this, callback)
        val owner = findViewTreeLifecycleOwner()
        if (owner == null) {
            binding.tooltipText.text = text
            callback()
        } else {
            owner.lifecycleScope.launch { reveal(this) }
        }
    }

    fun showTooltip(style: TooltipStyle, callback: () -> Unit) = show(style, callback)

    /** The first step: fades the tooltip in, then shows [style]. Runs when the animator starts. */
    fun showFirst(style: TooltipStyle, callback: () -> Unit): ScheduledAnimator =
        ScheduledAnimator().apply {
            schedule {
                alpha = 0f
                animate().alpha(1f).setDuration(FADE_DURATION).start()
                show(style, callback)
            }
        }

    /** A later step: swaps the text for [style]'s. Runs when the animator starts. */
    fun showNext(style: TooltipStyle, callback: () -> Unit): ScheduledAnimator =
        ScheduledAnimator().apply { schedule { show(style, callback) } }

    private companion object {
        const val FADE_DURATION = 330L
    }
}
