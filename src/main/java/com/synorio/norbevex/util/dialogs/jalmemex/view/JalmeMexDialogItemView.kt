/*
 * Builds one dialog item: a ConstraintLayout that inflates an item layout, binds its seven
 * required child views, and keeps a MutableStateFlow of JalmeMexItemViewState that starts at IDLE.
 * The companion holds two helpers. applyLoadResult moves that state after a load finishes, and
 * animateAlpha fades an item in or out and hands a completion callback to
 * JalmeMexAnimatorListener. Construction must inflate and attach the layout before binding,
 * because binding searches the inflated container for its children.
 */
package com.synorio.norbevex.util.dialogs.jalmemex.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.binding2.ControlPanelButtonsBinding
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.button.NorbevexActionButton
import jalmemex.JalmeMexAnimatorListener
import jalmemex.JalmeMexItemViewState

class JalmeMexDialogItemView
/**
 * The only constructor takes a Context and an AttributeSet, which is the form XML inflation calls;
 * both default style arguments are passed as 0.
 */
constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0, 0) {

    companion object {
        internal const val INITIAL_VALUE = 0

        /**
         * Writes only to the flow passed in. Examples: a failure from any state, even
         * BACKGROUND_LOADING_DONE, gives ERROR; a success while BACKGROUND_LOADING_IN_PROGRESS
         * gives BACKGROUND_LOADING_DONE; a success while IDLE leaves IDLE.
         */
        fun JalmeMexDialogItemView.applyLoadResult(
            state: MutableStateFlow<JalmeMexItemViewState>,
            isSuccess: Boolean
        ) {
            val currentState = state.value
            val newState = when {
                !isSuccess -> JalmeMexItemViewState.ERROR
                currentState == JalmeMexItemViewState.BACKGROUND_LOADING_IN_PROGRESS -> JalmeMexItemViewState.BACKGROUND_LOADING_DONE
                else -> null // No state change
            }

            // A null result means no transition, so the flow is left untouched.
            newState?.let { state.value = it }
        }

        /**
         * Fades the whole item in (alpha 0 to 1) or out (1 to 0). The start value is fixed, so the
         * view first jumps to it instead of continuing from its current alpha. onFinish is handed
         * to JalmeMexAnimatorListener together with the animator.
         */
        fun animateAlpha(
            target: JalmeMexDialogItemView,
            isAppearing: Boolean,
            duration: Long,
            onFinish: () -> Unit
        ) {
            // The "alpha" property name makes ObjectAnimator drive the view's setAlpha on each
            // frame.
            val animator = ObjectAnimator.ofFloat(
                target,
                "alpha",
                if (isAppearing) 0f else 1f,
                if (isAppearing) 1f else 0f
            ).apply {
                this.duration = duration
                startDelay = 0
                start()
            }

            animator.addListener(JalmeMexAnimatorListener(onFinish, animator))
        }
    }

    private val binding: ControlPanelButtonsBinding
    val state: MutableStateFlow<JalmeMexItemViewState>

    // Inflating with attachToRoot false and then calling addView makes the layout's root a single
    // child of this view, and that child is what bindItemViews searches.
    init {
        // Inflate and bind the item view
        val container = LayoutInflater.from(context)
            .inflate(R.layout.layout_rolling_offer_item, this, false)
        addView(container)

        binding = bindItemViews(container)

        // Initialize state management
        state = MutableStateFlow(JalmeMexItemViewState.IDLE)
    }

    // Looks up seven ids one after another and stops at the first one that is absent. The id
    // variable always holds the last id tried, so the thrown message names the view that is
    // missing. The inflated root must be a ConstraintLayout, or the cast at construction of the
    // binding fails.
    private fun bindItemViews(view: View): ControlPanelButtonsBinding {
        var id: Int
        id = R.id.clip_icon_image_view
        val clipIconImageView = (ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView?)
        if (clipIconImageView != null) {
            id = R.id.rewards_container_linear_layout
            val rewardsContainerLinearLayout = (ViewBindings.findChildViewById<View>(view, id) as LinearLayout?)
            if (rewardsContainerLinearLayout != null) {
                id = R.id.rolling_offer_item_background_regular
                val jalmeMexItemBackgroundRegular = (ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView?)
                if (jalmeMexItemBackgroundRegular != null) {
                    id = R.id.rolling_offer_item_button
                    val jalmeMexItemButton = (ViewBindings.findChildViewById<View>(view, id) as NorbevexActionButton?)
                    if (jalmeMexItemButton != null) {
                        id = R.id.rolling_offer_item_check_icon
                        val jalmeMexItemCheckIcon = (ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView?)
                        if (jalmeMexItemCheckIcon != null) {
                            id = R.id.rolling_offer_item_lock_explosion_animation_view
                            val jalmeMexItemLockExplosionAnimationView = (ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView?)
                            if (jalmeMexItemLockExplosionAnimationView != null) {
                                id = R.id.rolling_offer_item_lock_icon
                                val jalmeMexItemLockIcon = (ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView?)
                                if (jalmeMexItemLockIcon != null) {
                                    // The argument order must match the binding constructor's
                                    // parameter order, because the views are passed by position
                                    // only.
                                    return ControlPanelButtonsBinding(
                                        view as ConstraintLayout,
                                        clipIconImageView,
                                        rewardsContainerLinearLayout,
                                        jalmeMexItemBackgroundRegular,
                                        jalmeMexItemButton,
                                        jalmeMexItemCheckIcon,
                                        jalmeMexItemLockExplosionAnimationView,
                                        jalmeMexItemLockIcon,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null, so getResourceName resolves a real id
        // from the layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
