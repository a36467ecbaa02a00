/*
 * Builds a vertical card for the current user: an image stack made of a white circle, an inset
 * purple icon background, the user's avatar and a pulsing dot, above a "you" label. The image area
 * and the label split the card's height by weights 1.25 and 0.5. The card starts invisible. show
 * makes it visible, slides it to translation 0 at full opacity and starts the pulse. hide slides
 * it right by its width, fades it out and stops the pulse. Layout listeners on the card and on the
 * avatar are registered at construction.
 */
package com.synorio.norbevex.util.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.AppContext
import app.main.core.ui.widget.AvatarLayoutListener
import app.ui.util.TextViewUtils
import app.view.PlayingUserSlideListener
import fonts.FontLoader
import fonts.Typefaces
import imageloading.setImageRes
import localization.localized
import com.synorio.norbevex.R
import com.synorio.norbevex.util.view.game.StrokedDotView

class UserPlayingView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * getDimensionPixelSize rounds each dimension to whole pixels.
     */
    val marginSmall: Int = resources.getDimensionPixelSize(R.dimen.common_4dp)
    val marginLarge: Int = resources.getDimensionPixelSize(R.dimen.common_8dp)
    val dotSize: Int = resources.getDimensionPixelSize(R.dimen.common_14dp)

    val imageContainer: FrameLayout
    val iconView: ImageView
    val dotView: StrokedDotView

    init {
        orientation = VERTICAL
        visibility = View.INVISIBLE
        addOnLayoutChangeListener(PlayingUserSlideListener(this))

        imageContainer = FrameLayout(context).apply {
            // The image area gets 1.25 of 1.75 weight units, or about 71% of the height; for
            // example, 175px splits into 125px here and 50px for the label.
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0)
                .apply { weight = 1.25f }
        }.also { addView(it) }

        imageContainer.addView(ImageView(context).apply {
            // adjustViewBounds with wrap-content height lets the image height follow the
            // drawable's aspect ratio at full width.
            adjustViewBounds = true
            // These are LinearLayout params on a FrameLayout child; FrameLayout converts them when
            // the view is added, and with no gravity set the child sits at the top-start.
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            setImageRes(R.drawable.machine_view_white_circle)
        })

        iconView = ImageView(context).apply {
            adjustViewBounds = true
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .apply { setMargins(marginSmall, marginSmall, marginSmall, marginSmall) }
            // Added after the white circle, so it is drawn over it; the avatar and then the dot
            // are added later and sit on top.
            setImageRes(R.drawable.machine_view_purple_icon_bg)
        }.also { imageContainer.addView(it) }

        MachineInfoAvatarView(context).apply {
            // The avatar URL is read once from the user preferences at construction.
            setAvatarUrl(AppContext.get().userModelPrefs.avatar.value)
        }.also {
            imageContainer.addView(it)
            // The listener gets both the avatar and this card.
            it.viewTreeObserver.addOnGlobalLayoutListener(AvatarLayoutListener(it, this))
        }

        dotView = StrokedDotView(context, null).apply {
            // FrameLayout params with END gravity put the dot in the top-end corner, inset by
            // marginSmall on both the end and the top.
            layoutParams = FrameLayout.LayoutParams(dotSize, dotSize).apply {
                gravity = Gravity.END
                marginEnd = marginSmall
                topMargin = marginSmall
            }
        }.also {
            imageContainer.addView(it)
        }

        addView(AppCompatTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0).apply { weight = .5f }
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            text = "common_you".localized()
            setLines(1)
            maxLines = 1
            setTextColor(Color.WHITE)
            TextViewUtils.configureTextView(this, 14, 16, FontLoader.loadFont(Typefaces.NEURON_EXTRA_BOLD.fontRes, context))
        })
    }

    fun hide() {
        // Slides the card off by its own width and fades it; visibility stays VISIBLE.
        this.animate()
            .translationX(width.toFloat())
            .alpha(0f)
            .setDuration(300)

        // The pulse stops right away rather than when the animation ends.
        dotView.stopPulse()
    }

    fun show() {
        // Visibility is set first so the slide-in is visible.
        visibility = View.VISIBLE

        this.animate()
            .translationX(0f)
            .alpha(1f)
            .setDuration(300)

        dotView.startPulse()
    }
}
