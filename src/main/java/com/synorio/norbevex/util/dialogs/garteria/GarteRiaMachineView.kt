/*
 * Builds a machine view around a key button. The constructor inflates the layout into this view
 * and checks that every required child exists. It then packs the children into a GarteRiaBinding
 * and hands that binding to a GarteRiaExitController attached to the key button's presenter. After
 * construction, callers reach the children through binding and update the key count with
 * setKeysAmount, which forwards to the key button.
 */
package com.synorio.norbevex.util.dialogs.garteria

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import binding.GarteRiaBinding
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.ui.controlpanel.KeyButton
import com.synorio.norbevex.tooltip.impl.AnimatedContentTooltip
import app.controlbutton.ControlButtonPresenter
import app.garteria.GarteRiaEmptyAction
import app.garteria.GarteRiaExitController
import app.garteria.GarteRiaMachineViewBase
import java.lang.ref.WeakReference

class GarteRiaMachineView(
    context: Context,
    attrs: AttributeSet?,
) : GarteRiaMachineViewBase(context, attrs, android.R.attr.textViewStyle) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val binding: GarteRiaBinding

    init {
        // With attachToRoot false, inflate returns the layout's own root rather than this view,
        // which is what allows the ConstraintLayout cast below; the parent still supplies layout
        // params, and addView attaches the root explicitly.
        val view = LayoutInflater.from(context)
            .inflate(
                R.layout.view_keys_ftue_machine,
                this,
                false,
            )
        addView(view)
        val layout = view as ConstraintLayout

        // Reports the first view that is missing from the inflated layout
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        // The nullable cast runs before the elvis, so a missing view falls through to
        // missingView's NullPointerException, while a view of the wrong type throws
        // ClassCastException instead.
        val keyButton = ViewBindings.findChildViewById<View>(view, R.id.key_button) as KeyButton?
            ?: throw missingView(R.id.key_button)
        val keyButtonLottieAnimation = ViewBindings.findChildViewById<View>(view, R.id.key_button_lottie_animation)
            ?: throw missingView(R.id.key_button_lottie_animation)
        // Looked up only so construction fails early if it is absent; the guideline itself is not
        // kept.
        ViewBindings.findChildViewById<View>(view, R.id.key_slot_overlay_guideline) as Guideline?
            ?: throw missingView(R.id.key_slot_overlay_guideline)
        val garteRiaNorbevex = ViewBindings.findChildViewById<View>(view, R.id.keys_ftue_norbevex) as GarteRiaNorbevex?
            ?: throw missingView(R.id.keys_ftue_norbevex)
        val garteRiaTooltip = ViewBindings.findChildViewById<View>(view, R.id.keys_ftue_tooltip) as AnimatedContentTooltip?
            ?: throw missingView(R.id.keys_ftue_tooltip)
        val tooltipGuideBottom = ViewBindings.findChildViewById<View>(view, R.id.tooltip_guide_bottom)
            ?: throw missingView(R.id.tooltip_guide_bottom)
        val tooltipGuideStart = ViewBindings.findChildViewById<View>(view, R.id.tooltip_guide_start)
            ?: throw missingView(R.id.tooltip_guide_start)

        // The root layout fills the first two slots, and the argument order must match
        // GarteRiaBinding's constructor.
        val garteRiaBinding = GarteRiaBinding(
            layout,
            layout,
            keyButton,
            keyButtonLottieAnimation,
            garteRiaNorbevex,
            garteRiaTooltip,
            tooltipGuideBottom,
            tooltipGuideStart,
        )
        // The controller receives the local garteRiaBinding because the binding property is not
        // assigned until the next statement.
        ControlButtonPresenter(WeakReference(keyButton)).controller =
            GarteRiaExitController(garteRiaBinding, this)
        binding = garteRiaBinding
    }

    var pulseAnimator: ObjectAnimator? = null

    /**
     * Alternates 1.0 and 1.1, starting and ending at 1.0: two rises of 10% that each return to the
     * resting value.
     */
    val pulseScales = floatArrayOf(
        1.0f,
        1.1f,
        1.0f,
        1.1f,
        1.0f,
    )

    /**
     * Defaults to GarteRiaEmptyAction until a caller assigns a handler.
     */
    var onKeyButtonClicked: () -> Unit = GarteRiaEmptyAction

    override fun getOutlineProvider(): ViewOutlineProvider = super.getOutlineProvider()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * binding is always assigned by the end of init, so this works from the first call after
     * construction.
     */
    fun setKeysAmount(keysAmount: Int) {
        binding.keyButton.setKeysAmount(keysAmount)
    }
}
