/*
 * Builds a pressable button from an inflated binding: a background image, an outlined text label
 * and optional coin views. All of it is configured once in init from styled attributes with
 * resource defaults. setupTextSize needs textSizeRes, minTextSizeRes and autoSizeEnabled assigned
 * before it runs. A touch listener turns presses into the selected state, and the click listener
 * forwards each click to buttonPressedCallback, which callers replace through
 * setOnButtonPressedListener. setEnabled passes the flag to every inflated descendant and switches
 * the label outline between its normal and disabled colours.
 */
package com.synorio.norbevex.apputils.views

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.synorio.norbevex.R
import databinding.ButtonPressableBinding
import compat.ContextDrawables as DrawableLoader
import fonts.FontLoader
import common.util.FormatUtils
import com.synorio.norbevex.R.styleable as PairFactory

class ButtonPressableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_FLAG) {

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun setEnabledRecursively(viewGroup: ViewGroup, enabled: Boolean) {
            for (child in viewGroup.children) {
                if (child is ViewGroup) {
                    setEnabledRecursively(child, enabled)
                }
                child.isEnabled = enabled
            }
        }
    }

    var buttonPressedCallback: () -> Unit = {}
        private set
    /**
     * The setter pushes the value straight into the label, but the Spanned and CharSequence
     * overloads of setButtonPressableText write only to the label and leave this property as it
     * was.
     */
    var buttonPressableText: String? = null
        set(value) {
            field = value
            binding?.text?.text = value
        }
    private val textColor: Int
    private val pressedTextColor: Int
    private val outlineColor: Int
    private val pressedOutlineColor: Int
    private val disabledOutlineColor: Int
    private val textSizeRes: Int
    private val minTextSizeRes: Int
    /**
     * setupTextSize reads this only from init, after the attribute value is assigned, so changing
     * it later does not by itself resize the text.
     */
    var autoSizeEnabled: Boolean = true
    private val binding: ButtonPressableBinding?

    init {
        val binding = ButtonPressableBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding = binding
        // Every read below falls back to a fixed resource when the attribute is absent, and the
        // array is recycled before any value is applied.
        val array = context.obtainStyledAttributes(attrs, PairFactory.ButtonPressableView)
        val backgroundRes = array.getResourceId(1, R.drawable.selector_dialog_main_action_button)
        buttonPressableText = array.getString(9)
        textColor = array.getColor(
            10,
            ContextCompat.getColor(context, R.color.color_white)
        )
        pressedTextColor = array.getColor(
            12,
            ContextCompat.getColor(context, R.color.base_button_pressable_text_pressed_color)
        )
        outlineColor = array.getColor(
            5,
            ContextCompat.getColor(context, R.color.green_button_pressable_text_out_color)
        )
        pressedOutlineColor = array.getColor(
            7,
            ContextCompat.getColor(context, R.color.green_button_pressable_text_out_color_pressed)
        )
        disabledOutlineColor = array.getColor(
            6,
            ContextCompat.getColor(context, R.color.color_disabled_gray_outline_text)
        )
        val outlineWidth = array.getDimension(
            8,
            array.resources.getDimension(R.dimen.base_button_pressable_text_out_width)
        )
        textSizeRes = array.getResourceId(
            20,
            R.dimen.base_button_pressable_text_size
        )
        minTextSizeRes = array.getResourceId(
            15,
            R.dimen.min_text_size_regular
        )
        val lineSpacingExtra = array.getDimension(
            4,
            array.resources.getDimension(R.dimen.base_button_pressable_text_line_spacing_extra)
        )
        // In the layout editor no font id is read, so the typeface step is skipped and FontLoader
        // is never called.
        val uniqueFont =
            if (isInEditMode) {
                null
            } else array.getResourceId(
                3,
                R.font.neuron_heavy
            )
        autoSizeEnabled = array.getBoolean(0, true)
        val paddingTop = array.getDimensionPixelSize(
            19,
            array.resources.getDimensionPixelSize(R.dimen.layout_button_pressable_container_padding_vertical)
        )
        val paddingBottom = array.getDimensionPixelSize(
            16,
            array.resources.getDimensionPixelSize(R.dimen.layout_button_pressable_container_padding_vertical)
        )
        val paddingLeft = array.getDimensionPixelSize(
            18,
            array.resources.getDimensionPixelSize(R.dimen.layout_button_pressable_container_padding_horizontal)
        )
        val paddingRight = array.getDimensionPixelSize(
            17,
            array.resources.getDimensionPixelSize(R.dimen.layout_button_pressable_container_padding_horizontal)
        )
        val textMinLines = array.getInteger(13, 1)
        val textMaxLines = array.getInteger(14, 1)
        val coinImage = array.getResourceId(
            2,
            R.drawable.coin_without_face_black_outline
        )
        array.recycle()

        with(binding.text) {
            text = buttonPressableText
            setTextColor(textColor)
            setOutlineWidth(outlineWidth)
            setOutlineColor(outlineColor)
            setupTextSize(this)
            if (lineSpacingExtra > 0f) {
                setLineSpacing(lineSpacingExtra, 1f)
            }
            if (uniqueFont != null) {
                typeface = FontLoader.loadFont(uniqueFont, this.context)
            }
            setPadding(0, paddingTop, 0, paddingBottom)
            // setLines fixes both the minimum and maximum line count, and the next line may then
            // raise the maximum. For example, min 1 and max 3 allow 1 to 3 lines, while min 2 and
            // max 1 fall back to exactly 2 lines.
            setLines(textMinLines)
            maxLines = if (textMaxLines >= textMinLines) textMaxLines else textMinLines
        }
        binding.contentContainer.setPadding(paddingLeft, 0, paddingRight, 0)
        binding.background.setImageDrawable(DrawableLoader.getDrawable(context, backgroundRes))
        setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Deselected after the release has made its click: setSelected(false) resets
                    // the pressed state, and a release on a view no longer pressed clicks nothing.
                    post { isSelected = false }
                }
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    // A disabled button never becomes selected, so it shows no pressed look;
                    // returning false passes the event on to the default handling that produces
                    // the click.
                    if (isEnabled) {
                        isSelected = true
                    }
                    return@setOnTouchListener false
                }
            }
            false
        }
        // A click is a press of the button.
        setOnClickListener { buttonPressedCallback() }
    }

    private fun setupTextSize(textView: OutlineTextView) {
        // A non-positive id skips sizing and keeps the size the inflated layout gave the label.
        if (textSizeRes <= 0) {
            return
        }
        if (autoSizeEnabled) {
            val resources = textView.resources
            val minSize = resources.getDimensionPixelSize(minTextSizeRes)
            val maxSize = resources.getDimensionPixelSize(textSizeRes)
            val stepSize = resources.getDimensionPixelSize(R.dimen.auto_text_size_step)
            // The text shrinks uniformly in auto_text_size_step increments from the textSizeRes
            // size down to the minTextSizeRes size to fit the label. All three sizes are resolved
            // to pixels to match COMPLEX_UNIT_PX.
            textView.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, stepSize, TypedValue.COMPLEX_UNIT_PX)
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.resources.getDimension(textSizeRes))
        }
    }

    /**
     * The JVM name keeps this String overload apart from the generated setter of
     * buttonPressableText, whose JVM signature would otherwise be identical.
     */
    @JvmName("setButtonPressableTextString")
    fun setButtonPressableText(buttonPressableText: String) {
        this.buttonPressableText = buttonPressableText
        binding?.text?.text = buttonPressableText
    }

    fun setButtonPressableText(buttonPressableTextSpannable: Spanned) {
        binding?.text?.text = buttonPressableTextSpannable
    }

    fun setButtonPressableText(buttonPressableTextSpannable: CharSequence?) {
        binding?.text?.text = buttonPressableTextSpannable
    }

    /**
     * Coins shows the placeholder and coin container with a formatted zero amount. Label shows the
     * store coin view, centres the label horizontally only and replaces its text with a formatted
     * zero. Any other type hides all three views and centres the label both ways.
     */
    fun setButtonPressableType(buttonPressableType: ButtonPressableType) {
        val binding = this.binding ?: return
        val isCoinType = buttonPressableType is ButtonPressableType.Coins
        binding.layoutButtonPressableCoinPlaceholder.visibility = if (isCoinType) VISIBLE else GONE
        binding.layoutButtonPressableCoinContainer.visibility = if (isCoinType) VISIBLE else GONE
        if (isCoinType) {
            binding.layoutButtonPressableCoinAmount.text = FormatUtils.formatInteger(0)
        }
        val isLabelType = buttonPressableType is ButtonPressableType.Label
        binding.layoutButtonPressableStoreCoin.visibility = if (isLabelType) VISIBLE else GONE
        (binding.text.layoutParams as LinearLayout.LayoutParams).gravity =
            if (isLabelType) Gravity.CENTER_HORIZONTAL else Gravity.CENTER
        if (isLabelType) {
            binding.text.text = FormatUtils.formatInteger(0)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Returning early on an unchanged value skips the recursive walk and the outline update.
        if (isEnabled == enabled) {
            return
        }
        super.setEnabled(enabled)
        binding?.root?.let { setEnabledRecursively(it, enabled) }
        if (enabled) {
            binding?.text?.setOutlineColor(outlineColor)
        } else {
            binding?.text?.setOutlineColor(disabledOutlineColor)
        }
    }

    fun setOnButtonPressedListener(onButtonPressedListener: () -> Unit) {
        buttonPressedCallback = onButtonPressedListener
    }
}
