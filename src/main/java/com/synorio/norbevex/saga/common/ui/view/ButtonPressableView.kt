/*
 * Compound button that inflates a layout with an outline text label and a background image, then
 * styles them once in init from XML attributes with resource defaults. The colour fields read
 * there are reused later: the touch listener swaps the label to pressed colours on down and back
 * on up or cancel, and setEnabled swaps to disabled colours. Only an up while enabled plays the
 * click and calls the single stored callback. setButtonPressableType may overwrite the label text,
 * so its call order relative to setButtonPressableText matters.
 */
package com.synorio.norbevex.saga.common.ui.view

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.base.shared.core.StyleableAttrs
import app.base.shared.core.databinding.LayoutSagaButtonPressableBinding
import app.base.shared.core.saga.common.view.ButtonPressableType
import app.base.shared.core.utils.largeNumber
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView

class ButtonPressableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) :
    FrameLayout(context, attrs, 0) {

    private var viewBinding: LayoutSagaButtonPressableBinding? = null

    /**
     * A disabled view returns false here, so its colours stay as setEnabled left them and no
     * callback runs. Actions that carry a pointer index, as from a second finger, match no branch
     * and return false.
     */
    private val touchListener = View.OnTouchListener { vew, motionEvent ->
        if (!vew.isEnabled) return@OnTouchListener false

        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                viewBinding?.layoutSagaButtonPressableText?.let { btn ->
                    btn.setTextColor(textPressedColor)
                    btn.setOutlineColor(outlinePressedColor)
                }
                true
            }

            // Moves are consumed with no bounds check, so the pressed colours stay while the
            // finger is anywhere.
            MotionEvent.ACTION_MOVE -> true
            // Cancel is consumed and restores the normal colours without invoking the callback.
            MotionEvent.ACTION_CANCEL -> {
                viewBinding?.layoutSagaButtonPressableText?.let { btn ->
                    btn.setTextColor(textColor)
                    btn.setOutlineColor(outlineColor)
                }
                true
            }

            // The callback runs on any up, wherever the finger is released, and even when the
            // label view is absent; only the colours and the sound depend on the label.
            MotionEvent.ACTION_UP -> {
                viewBinding?.layoutSagaButtonPressableText?.let { btn ->
                    btn.setTextColor(textColor)
                    btn.setOutlineColor(outlineColor)
                    btn.playSoundEffect(SoundEffectConstants.CLICK)
                }
                onButtonPressedListener?.invoke()
                true
            }

            else -> false
        }
    }

    private var backgroundResId: Int? = null
    private var buttonText: String? = null
    private var textColor = 0
    private var textPressedColor = 0
    private var disabledTextColor = 0
    private var outlineColor = 0
    private var outlinePressedColor = 0
    private var disabledOutlineColor = 0
    private var outlineWidth = 0f
    private var onButtonPressedListener: (() -> Unit)? = null

    private var textSizeResId = 0
    private var autoSizeText = true

    private var paddingTop = 0
    private var paddingBottom = 0

    private var lineSpacing = 0f
    private var fontResId: Int? = null

    init {
        // Inflating with this as parent but attachToRoot false resolves the root's layout
        // parameters against this FrameLayout; addView then attaches it as the first child.
        val layout = LayoutInflater.from(context).inflate(
            R.layout.layout_saga_button_pressable,
            this,
            false
        )
        addView(layout)

        viewBinding = LayoutSagaButtonPressableBinding.bind(layout)

        // Each getter reads the attribute at that index of
        // StyleableAttrs.buttonPressableViewAttrs, or returns the given default when the XML
        // leaves it unset; after recycle the TypedArray must not be read.
        context.obtainStyledAttributes(attrs, StyleableAttrs.buttonPressableViewAttrs).apply {
            backgroundResId = getResourceId(
                1,
                R.drawable.selector_dialog_main_action_button
            )
            buttonText = getString(8)
            textColor = getColor(
                9,
                ContextCompat.getColor(context, R.color.color_white)
            )
            textPressedColor = getColor(
                11,
                ContextCompat.getColor(context, R.color.base_button_pressable_text_pressed_color)
            )
            disabledTextColor = getColor(
                10,
                ContextCompat.getColor(context, R.color.color_disabled_gray_text)
            )
            outlineColor = getColor(
                4,
                ContextCompat.getColor(context, R.color.color_saga_button_pressable_text_out_color)
            )
            outlinePressedColor = getColor(
                6,
                ContextCompat.getColor(
                    context,
                    R.color.color_saga_button_pressable_text_out_color_pressed
                )
            )
            disabledOutlineColor = getColor(
                5,
                ContextCompat.getColor(context, R.color.color_disabled_gray_outline_text)
            )
            outlineWidth = getDimension(
                7,
                resources.getDimension(R.dimen.base_button_pressable_text_out_width)
            )
            textSizeResId =
                getResourceId(16, R.dimen.base_button_pressable_text_size)
            lineSpacing = getDimension(
                3,
                resources.getDimension(R.dimen.base_button_pressable_text_line_spacing_extra)
            )
            fontResId = getResourceId(2, R.font.neuron_heavy)
            autoSizeText = getBoolean(0, true)
            paddingTop = getDimensionPixelSize(
                15,
                resources.getDimensionPixelSize(R.dimen.layout_saga_button_pressable_container_padding_vertical)
            )
            paddingBottom = getDimensionPixelSize(
                12,
                resources.getDimensionPixelSize(R.dimen.layout_saga_button_pressable_container_padding_vertical)
            )

            recycle()
        }

        // Apply the styled attributes to the inflated text and background views
        viewBinding?.also { vb ->
            vb.layoutSagaButtonPressableText.apply {
                text = buttonText
                setTextColor(textColor)
                setOutlineWidth(outlineWidth)
                setOutlineColor(outlineColor)
            }
            setupTextSize(vb.layoutSagaButtonPressableText)

            // Zero or negative keeps the TextView's own spacing; a positive value is added as
            // extra pixels with multiplier 1.
            if (lineSpacing > 0) {
                vb.layoutSagaButtonPressableText.setLineSpacing(lineSpacing, 1.0f)
            }
            fontResId?.let { font ->
                vb.layoutSagaButtonPressableText.typeface =
                    ResourcesCompat.getFont(vb.layoutSagaButtonPressableText.context, font)
            }

            // Horizontal padding on the label is reset to zero; only top and bottom come from
            // attributes.
            vb.layoutSagaButtonPressableText.setPadding(0, paddingTop, 0, paddingBottom)

            backgroundResId?.let { bgResId ->
                vb.layoutSagaButtonPressableBackground.setImageDrawable(
                    AppCompatResources.getDrawable(context, bgResId)
                )
            }
        }

        setOnTouchListener(touchListener)
    }

    /**
     * A textSizeResId of zero leaves the layout's size untouched. With auto-size the label shrinks
     * in uniform steps between the minimum and the configured dimension: a 10 px minimum, 20 px
     * maximum and 2 px step allow 10, 12 through 20 px. Otherwise the configured dimension is one
     * fixed pixel size.
     */
    private fun setupTextSize(textView: OutlineTextView) {
        if (textSizeResId > 0) {
            if (autoSizeText) {
                with(textView.resources) {
                    textView.setAutoSizeTextTypeUniformWithConfiguration(
                        getDimensionPixelSize(R.dimen.min_text_size_regular),
                        getDimensionPixelSize(textSizeResId),
                        getDimensionPixelSize(R.dimen.auto_text_size_step),
                        TypedValue.COMPLEX_UNIT_PX
                    )
                }
            } else {
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    textView.resources.getDimension(textSizeResId)
                )
            }
        }
    }

    /**
     * The String form also stores the text in buttonText, which only init reads.
     */
    fun setButtonPressableText(buttonPressableText: String) {
        buttonText = buttonPressableText
        viewBinding?.layoutSagaButtonPressableText?.text = buttonPressableText
    }

    /**
     * The Spanned form updates the view only, leaving buttonText unchanged.
     */
    fun setButtonPressableText(buttonPressableTextSpannable: Spanned) {
        viewBinding?.layoutSagaButtonPressableText?.text = buttonPressableTextSpannable
    }

    /**
     * Coin shows the placeholder and coin container with the formatted amount. Store shows the
     * store coin, centres the label horizontally only and replaces its text with the formatted
     * amount. Any other type hides all three and centres the label both ways.
     */
    fun setButtonPressableType(buttonPressableType: ButtonPressableType) {
        viewBinding?.apply {
            val isCoin = buttonPressableType is ButtonPressableType.Coin
            layoutSagaButtonPressableCoinPlaceholder.visibility = if (isCoin) VISIBLE else GONE
            layoutSagaButtonPressableCoinContainer.visibility = if (isCoin) VISIBLE else GONE

            (buttonPressableType as? ButtonPressableType.Coin)?.let { coin ->
                layoutSagaButtonPressableCoinAmount.text = coin.amount.largeNumber()
            }

            val isStore = buttonPressableType is ButtonPressableType.Store
            layoutSagaButtonPressableStoreCoin.visibility = if (isStore) VISIBLE else GONE
            // The cast requires the label's parent to be a LinearLayout, otherwise it throws
            // ClassCastException.
            val paramsTv = layoutSagaButtonPressableText.layoutParams as LinearLayout.LayoutParams
            paramsTv.gravity = if (isStore) Gravity.CENTER_HORIZONTAL else Gravity.CENTER
            (buttonPressableType as? ButtonPressableType.Store)?.let { store ->
                layoutSagaButtonPressableText.text = store.amount.largeNumber()
            }
        }
    }

    /**
     * super runs first so isEnabled, which the touch listener checks, is already updated; the
     * background image's enabled state lets a stateful drawable change its look.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            viewBinding?.layoutSagaButtonPressableBackground?.isEnabled = true
            viewBinding?.layoutSagaButtonPressableText?.apply {
                setTextColor(textColor)
                setOutlineColor(outlineColor)
            }
        } else {
            viewBinding?.layoutSagaButtonPressableBackground?.isEnabled = false
            viewBinding?.layoutSagaButtonPressableText?.apply {
                setTextColor(disabledTextColor)
                setOutlineColor(disabledOutlineColor)
            }
        }
    }

    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    fun setOnButtonPressedListener(onButtonPressedListener: () -> Unit) {
        this.onButtonPressedListener = onButtonPressedListener
    }
}
