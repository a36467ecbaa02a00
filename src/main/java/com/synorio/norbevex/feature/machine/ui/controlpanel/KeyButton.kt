/*
 * Key-cost button that inflates its layout into itself, checks that the layout's three required
 * children exist, and shows the stored key amount, hiding the inflated content when the amount
 * isn't positive. As a ControlButtonView it answers button states with a short scale animation,
 * shrinking on press and scaling back on trigger. The press animator is kept so that a trigger can
 * cancel it before scaling back.
 */
package com.synorio.norbevex.feature.machine.ui.controlpanel

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.animation.addEndAction
import app.machinebutton.InjectableView
import app.binding.machine.LabelBinding
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.control_button.ControlState
import app.controlbutton.ControlButtonView
import common.util.formatThousands

class KeyButton(
    context: Context,
    attrs: AttributeSet?
) : InjectableView(context, attrs, 0, 1), ControlButtonView {
    val binding: LabelBinding
    private var keysAmount = 0
    private var currentAnimator: ObjectAnimator? = null

    override val view: View
        get() = binding.root

    init {
        // The layout is inflated without attaching and then added explicitly, so root is the
        // layout's own top view and becomes binding.root.
        val root = LayoutInflater.from(context).inflate(R.layout.view_machine_key_button, this, false)
        addView(root)
        binding = bindViews(root)
    }

    // Every view of the layout must be present, otherwise the id of the first missing one is reported.
    private fun bindViews(root: View): LabelBinding {
        var missingId = R.id.machine_key_button_amount
        val label = ViewBindings.findChildViewById<View>(root, R.id.machine_key_button_amount) as AppCompatTextView?
        if (label != null) {
            missingId = R.id.machine_key_button_bg
            if (ViewBindings.findChildViewById<View>(root, R.id.machine_key_button_bg) as ImageView? != null) {
                missingId = R.id.machine_key_button_key
                if (ViewBindings.findChildViewById<View>(root, R.id.machine_key_button_key) as ImageView? != null) {
                    // Only the label and root go into the binding. The background and key images
                    // are checked for but not kept.
                    return LabelBinding(label, root as ConstraintLayout)
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setKeysAmount(gameCostInKeys: Int) {
        keysAmount = gameCostInKeys
        updateAmount()
    }

    fun updateAmount() {
        // This toggles the inflated root, not the KeyButton itself, so an amount of 0 or less
        // leaves an empty container in place.
        binding.root.visibility = if (keysAmount > 0) View.VISIBLE else View.GONE
        binding.label.text = keysAmount.formatThousands()
    }

    /**
     * Any state other than Pressed or Triggered starts no animation and does not invoke
     * onComplete.
     */
    override fun onStateChanged(state: ControlState, onComplete: () -> Unit) {
        when (state) {
            ControlState.Pressed -> createScaleAnimator(view, 0.9f).apply {
                addEndAction(onComplete)
                start()
                currentAnimator = this
            }
            is ControlState.Triggered -> {
                // Stops an unfinished shrink so that two animators don't drive scaleX and scaleY
                // at once while the view returns to 1.
                currentAnimator?.cancel()
                createScaleAnimator(view, 1f).apply {
                    addEndAction(onComplete)
                    start()
                }
            }
            else -> {}
        }
    }

    companion object {
        /**
         * A single target value animates from the view's current scale, so a trigger tweens back
         * from wherever the press left off. Each tween lasts 99 ms with no delay.
         */
        fun createScaleAnimator(
            viewToAnimate: View,
            scale: Float
        ): ObjectAnimator {
            return ObjectAnimator.ofPropertyValuesHolder(
                viewToAnimate,
                PropertyValuesHolder.ofFloat("scaleX", scale),
                PropertyValuesHolder.ofFloat("scaleY", scale)
            ).apply {
                duration = 99
                startDelay = 0
            }
        }
    }
}
