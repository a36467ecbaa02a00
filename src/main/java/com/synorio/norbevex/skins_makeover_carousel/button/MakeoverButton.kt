/*
 * Builds a frame view around an inflated three-image layout whose visibility follows the injected
 * feature flags and the current buttonState. The first image stays visible while
 * skinsFeature.isEnabled is true; otherwise it is hidden, either at once or through an alpha
 * animation. The second image mirrors showIndicator, and the whole root is hidden when
 * skinsFeature.isVisible is false. Visibility is recomputed once in init and again on every
 * buttonState assignment, except in the layout editor.
 */
package com.synorio.norbevex.skins_makeover_carousel.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.animation.ActionClickListener
import app.animation.addStartEndListener
import app.ui.binding.FrameThreeImagesBinding
import common.SoundManager
import javax.inject.Inject
import makeover.HideLockImageAction
import makeover.MakeoverButtonBase
import skins.StateFlags
import animations.animateAlphaFixed

class MakeoverButton(
    context: Context,
    attrs: AttributeSet?
) :
    MakeoverButtonBase(
        /* context = */ context,
        /* attrs = */ attrs,
        /* defStyleAttr = */ 0
    ) {
    data class MakeoverButtonState(
        val isDisabled: Boolean = false,
        val showIndicator: Boolean = false
    )

    @Inject
    lateinit var soundManager: SoundManager

    @Inject
    lateinit var skinsFeature: StateFlags

    /**
     * Assigning a new state immediately refreshes visibility with no animation, so callers change
     * the UI only by replacing the whole state object.
     */
    var buttonState = MakeoverButtonState()
        set(value) {
            field = value
            if (!isInEditMode) {
                updateVisibility(
                    binding = binding,
                    animate = false
                )
            }
        }

    /**
     * Must stay declared above the init block, because Kotlin runs property initializers and init
     * blocks in textual order and init reads this binding.
     */
    val binding = FrameThreeImagesBinding.inflate(
        /* inflater = */ LayoutInflater.from(context),
        /* parent = */ this,
        /* attachToParent = */ false
    ).also { binding: FrameThreeImagesBinding ->
        addView(binding.root)
    }

    init {
        // Editor previews skip the update, since the lateinit injected fields are read inside
        // updateVisibility and would throw if unassigned.
        if (!isInEditMode) {
            updateVisibility(
                binding = binding,
                animate = false
            )
        }
    }

    private fun updateVisibility(
        binding: FrameThreeImagesBinding,
        animate: Boolean
    ) {

        if (skinsFeature.isEnabled) {
            binding.firstImage.isVisible = true
        } else {
            // With animate true, the image runs an alpha animation with duration 500 and
            // HideLockImageAction runs when it ends; otherwise it is hidden instantly.
            if (animate) {
                binding.firstImage
                    .animateAlphaFixed(duration = 500)
                    .addStartEndListener(
                        onEnd = HideLockImageAction(
                            binding = binding
                        )
                    )
            } else {
                binding.firstImage.isGone = true
            }
        }

        binding.secondImage.isVisible = buttonState.showIndicator
        // Root visibility depends only on isVisible, so a disabled but visible feature still shows
        // the button without its first image.
        binding.root.isVisible = skinsFeature.isVisible
    }

    /**
     * The listener is attached to the inflated root rather than to this view, so taps land on the
     * child content.
     */
    fun setOnClickListener(
        onClick: () -> Unit
    ) {

        binding.root.setOnClickListener(
            ActionClickListener(
                flag = 0,
                action = onClick
            )
        )
    }
}
