/*
 * Builds, entirely in code, a vertical tile for the signed-in user. The upper frame stacks a white
 * circle, an inset purple icon background, the session avatar centred over it and a small stroked
 * dot in the top-end corner; a one-line "you" label sits below. The tile starts invisible and is
 * brought in by a layout listener. `animateOut` slides it off to the right by its own width while
 * fading it out, and stops the dot's animation. The avatar's size follows the icon background's
 * laid-out width minus `avatarInset`.
 */
package com.synorio.norbevex.saga.machine.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.synorio.norbevex.R
import com.synorio.norbevex.saga.common.ui.view.SagaMachineInfoAvatarView
import localization.ActivityGuard
import machineviews.CenterAvatarOnLayoutListener
import app.renrolia.GlideImageListener
import machineviews.SlideInOnLayoutListener
import session.UserSession
import textstyles.configureTextView
import app.norbevex.dpToPx

class SagaUserPlayingView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * Pixels taken off the icon background's width to get the avatar's side (from `common_8dp`).
     */
    internal val avatarInset: Int

    internal val iconBackgroundView: ImageView
    private val dotView: SagaStrokedDotView

    init {
        val dp4 = resources.getDimension(R.dimen.common_4dp).toInt()
        avatarInset = resources.getDimension(R.dimen.common_8dp).toInt()
        val dp14 = resources.getDimension(R.dimen.common_14dp).toInt()

        val requestManager = Glide.with(this)

        orientation = VERTICAL
        visibility = INVISIBLE

        // Right after construction the view normally has not been laid out, so the else branch
        // runs and `SlideInOnLayoutListener` takes over once a size exists.
        if (isLaidOut && !isLayoutRequested) {
            translationX = width.toFloat()
        } else {
            addOnLayoutChangeListener(SlideInOnLayoutListener(this))
        }

        // The weights 1.25 and 0.5 split the height in roughly a 71/29 ratio: with 175 px of
        // height, the frame gets 125 px and the label gets 50 px.
        val containerLayout = FrameLayout(context).also {
            it.layoutParams = LayoutParams(MATCH_PARENT, 0).apply {
                weight = 1.25f
            }
        }
        addView(containerLayout)

        // `adjustViewBounds` with a wrap-content height lets the full-width circle take its height
        // from the image's aspect ratio.
        val whiteCircleView = ImageView(context).also {
            it.adjustViewBounds = true
            it.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

            requestManager.load(R.drawable.machine_view_white_circle)
                .x(GlideImageListener())
                .into(it)
        }
        containerLayout.addView(whiteCircleView)

        // The 4 dp margins on every side keep the purple background inside the white circle,
        // leaving a white rim; children added later draw on top.
        iconBackgroundView = ImageView(context).also {
            it.adjustViewBounds = true
            it.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                setMargins(dp4, dp4, dp4, dp4)
            }
            requestManager.load(R.drawable.machine_view_purple_icon_bg)
                .x(GlideImageListener())
                .into(it)
        }
        containerLayout.addView(iconBackgroundView)

        val avatarView = SagaMachineInfoAvatarView(context).also {
            it.setAvatarUrl(UserSession.getAvatarUrl())
        }
        containerLayout.addView(avatarView)
        // A freshly created child is normally not laid out, so the listener path is the usual one.
        // In the direct branch, an icon background 120 px wide with a 24 px inset gives a centred
        // avatar of 96 × 96 px.
        if (avatarView.isLaidOut && !avatarView.isLayoutRequested) {
            val size = iconBackgroundView.width - avatarInset
            avatarView.layoutParams = FrameLayout.LayoutParams(size, size).apply {
                gravity = Gravity.CENTER
            }
        } else {
            avatarView.addOnLayoutChangeListener(
                CenterAvatarOnLayoutListener(
                    viewGroup = this,
                    avatarView = avatarView
                )
            )
        }

        // A 14 dp dot pinned to the top-end corner, 4 dp in from each edge. It is added last, so
        // it draws above the avatar.
        dotView = SagaStrokedDotView(context).also { dot ->
            dot.layoutParams = FrameLayout.LayoutParams(dp14, dp14).apply {
                gravity = Gravity.END
                marginEnd = dp4
                topMargin = dp4
            }
        }
        containerLayout.addView(dotView)

        // The label fills the lower weighted share, is limited to one line, and takes its text
        // from the `common_you` key.
        val nameTextView = AppCompatTextView(context).also {
            it.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, 0).apply {
                weight = 0.5f
            }
            it.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            it.text = ActivityGuard.getI18nString("common_you")
            it.setLines(1)
            it.maxLines = 1
            it.setTextColor(Color.WHITE)
            configureTextView(it, 14, 16, 1, dpToPx(context, 4))
        }
        addView(nameTextView)
    }

    /**
     * `animate()` starts on the next frame and changes only translation and alpha, so the view
     * stays attached and keeps its visibility. The dot's animation stops immediately, not after
     * the 300 ms fade.
     */
    fun animateOut() {
        animate()
            .translationX(width.toFloat())
            .alpha(0f)
            .setDuration(300)
        dotView.stopAnimation()
    }
}
