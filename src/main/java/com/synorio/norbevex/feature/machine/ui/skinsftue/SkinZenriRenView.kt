/*
 * Adds a celebration overlay to this view, inflated from its layout, and fails at construction if
 * the stars animation, title animation or vertical guideline child is missing. The root layout and
 * the stars animation go into a binding. A listener built from this view is attached to the stars
 * animation. startAnimation clears starsAnimationCompleted, shows the overlay and plays the stars.
 */
package com.synorio.norbevex.feature.machine.ui.skinsftue

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.binding.machine.LottieOverlayBinding
import com.airbnb.lottie.LottieAnimationView
import com.synorio.norbevex.R
import skins.ftue.animation.SkinZenriRenViewBase as CelebrationBaseView
import skins.ftue.animation.StarsAnimationListener as CelebrationListener
import skins.ftue.animation.NoOpCallbackOne

class SkinZenriRenView(context: Context, attrs: AttributeSet?) : CelebrationBaseView(context, attrs, android.R.attr.textViewStyle) {

    val binding: LottieOverlayBinding
    /**
     * Defaults to a shared no-op callback, so invoking it before a caller assigns one does
     * nothing.
     */
    var onCompleted: () -> Unit = NoOpCallbackOne
    /**
     * Both flags start true; in this class only startAnimation changes one of them, setting
     * starsAnimationCompleted to false.
     */
    var starsAnimationCompleted = true
    var titleAnimationCompleted = true

    init {
        // Inflated with attachToRoot false and then added explicitly, so the inflated root is
        // returned and becomes a child of this view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_skin_purchase_celebration, this, false)
        addView(view)

        // Every required child must be present; a missing one fails with its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val layout = view as ConstraintLayout
        val starsAnimation = ViewBindings.findChildViewById<View>(view, R.id.skin_purchase_celebration_stars) as LottieAnimationView?
            ?: throw missingView(R.id.skin_purchase_celebration_stars)
        // The title and guideline lookups are presence checks only; their results are discarded,
        // but a missing one still throws.
        ViewBindings.findChildViewById<View>(view, R.id.skin_purchase_celebration_title) as LottieAnimationView?
            ?: throw missingView(R.id.skin_purchase_celebration_title)
        ViewBindings.findChildViewById<View>(view, R.id.skins_ftue_v_guide_70) as Guideline?
            ?: throw missingView(R.id.skins_ftue_v_guide_70)

        // The same ConstraintLayout fills two binding slots, so hiding or showing
        // binding.constraintLayout acts on the whole inflated overlay.
        val celebrationBinding = LottieOverlayBinding(layout, layout, starsAnimation)
        // Attached once at construction, before any play, so every later startAnimation run
        // reports to the same listener.
        starsAnimation.addAnimatorListener(CelebrationListener(this))
        binding = celebrationBinding
    }

    /**
     * Shows the overlay and plays the stars; the stars' listener hides it and reports completion
     * when they end.
     */
    fun startAnimation() {
        starsAnimationCompleted = false
        binding.constraintLayout.visibility = View.VISIBLE
        binding.animationView.playAnimation()
    }
}
