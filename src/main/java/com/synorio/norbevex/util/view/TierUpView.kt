/*
 * Shows a tier-up popup: the layout is inflated into this ConstraintLayout, every required child
 * is looked up and checked, and the found views are wrapped in a binding exposed through content.
 * The button gets its label from StringResources and a press listener built with this view, while
 * onButtonClickListener holds the caller's lambda and starts as a no-op. Each time the view is
 * attached to a window, the two beam images start rotating in opposite directions. The companion
 * helper scales a badge in or out and toggles its visibility around the animation.
 */
package com.synorio.norbevex.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleUtils
import app.norbevex.StringResources
import app.ui.binding2.TierUpViewBinding
import app.ui.util.RotationDirection
import app.ui.util.ViewAnimations
import app.view.BadgeAnimationType
import app.view.NoOpHandler
import app.view.TierUpCallbackInvoker
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.ButtonPressableView

class TierUpView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    companion object {
        /**
         * Scales about the badge's center from fromScale to toScale over 297 ms linearly. A
         * disappearing badge starts after 297 ms and ends at 594 ms, and an appearing badge starts
         * at 594 ms and ends at 891 ms, so the two run back to back when started together.
         */
        fun animateBadge(badge: ImageView, type: BadgeAnimationType) {
            val c = type.fromScale
            val d = type.toScale
            ScaleAnimation(c, d, c, d, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    .apply {
                        interpolator = LinearInterpolator()
                        duration = 297L
                        startOffset = if (type == BadgeAnimationType.APPEARING) 297L + duration else duration
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(p0: Animation?) {
                                // Made visible only when the scale starts, so an appearing badge
                                // can stay hidden through its start delay.
                                if (type == BadgeAnimationType.APPEARING) {
                                    badge.visibility = View.VISIBLE
                                }
                            }

                            override fun onAnimationEnd(p0: Animation?) {
                                // Hidden at the end because the animation does not persist its
                                // final scale, so the badge would otherwise snap back to its
                                // original size.
                                if (type == BadgeAnimationType.DISAPPEARING) {
                                    badge.visibility = View.INVISIBLE
                                }
                            }

                            override fun onAnimationRepeat(p0: Animation?) {
                            }
                        })
                    }
                    .also {
                        badge.startAnimation(it)
                    }
        }
    }

    private val binding: TierUpViewBinding
    val content: TierUpViewBinding get() = binding
    var onButtonClickListener: () -> Unit

    init {
        // Inflated without attaching and then added explicitly, so the root becomes the single
        // direct child of this view.
        val root = LayoutInflater.from(context).inflate(R.layout.tier_up_view, this, false)
        this.addView(root)
        val buttonView = LifecycleUtils.findChildViewById(R.id.awesome_button, root) as ButtonPressableView?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.awesome_button))
        // Result unused, but the lookup still fails construction with the missing resource name if
        // the view is absent from the layout; the same holds for the other unassigned lookups.
        LifecycleUtils.findChildViewById(R.id.background_image_view, root) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.background_image_view))
        LifecycleUtils.findChildViewById(R.id.background_static_beams_image_view, root) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.background_static_beams_image_view))
        val bigBeamsImageView = LifecycleUtils.findChildViewById(R.id.big_beams_image_view, root) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.big_beams_image_view))
        val newTierBadgeImageView = LifecycleUtils.findChildViewById(R.id.newTierBadgeImageView, root) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.newTierBadgeImageView))
        val previousTierBadgeImageView = LifecycleUtils.findChildViewById(R.id.previousTierBadgeImageView, root) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.previousTierBadgeImageView))
        val smallBeamsImageView = LifecycleUtils.findChildViewById(R.id.small_beams_image_view, root) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.small_beams_image_view))
        val tierLevelUpDescription = LifecycleUtils.findChildViewById(R.id.tier_level_up_description, root) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tier_level_up_description))
        val tierLevelUpDescriptionCollection = LifecycleUtils.findChildViewById(R.id.tier_level_up_description_collection, root) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tier_level_up_description_collection))
        LifecycleUtils.findChildViewById(R.id.title_image_view, root) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.title_image_view))

        // Only eight of the looked-up views go into the binding; the three views that are only
        // checked are not reachable through content.
        binding = TierUpViewBinding(
                root as ConstraintLayout,
                buttonView,
                bigBeamsImageView,
                newTierBadgeImageView,
                previousTierBadgeImageView,
                smallBeamsImageView,
                tierLevelUpDescription,
                tierLevelUpDescriptionCollection
        )
        // Default keeps a press harmless until a caller assigns a listener.
        this.onButtonClickListener = NoOpHandler
        buttonView.apply {
            setButtonPressableText(StringResources.getFirebaseString("tier_up_popup_button_title_version_5_3"))
            setOnButtonPressedListener(TierUpCallbackInvoker(this@TierUpView))
        }
    }

    /**
     * Takes a Kotlin function type, so it only replaces onButtonClickListener and does not
     * register a View click listener on this layout.
     */
    fun setOnClickListener(onClick: () -> Unit) {
        onButtonClickListener = onClick
    }

    /**
     * Runs on every attach, so rotations are started again each time the view is re-attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.also {
            ViewAnimations.startRotation(it.bigBeamsImageView, RotationDirection.CW, null, 30)
            ViewAnimations.startRotation(it.smallBeamsImageView, RotationDirection.CCW, null, 30)
        }
    }
}
