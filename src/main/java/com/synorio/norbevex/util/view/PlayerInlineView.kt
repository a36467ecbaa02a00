/*
 * Builds, in code, a card for one queued player: an avatar with a pulsing dot and an info arrow,
 * the player's name, a divider, an "up next" label and a queue list. The root FrameLayout stacks
 * two background layers under a vertical LinearLayout whose lower rows split the leftover height
 * by weight. The card starts invisible. show fills in the player, makes the card visible and
 * animates it back to translation 0 and full opacity. hide slides it right by its own width and
 * fades it out. setList only forwards the queue to the embedded list.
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
import app.main.core.feature.machine.queue.model.QueuePlayer
import app.main.core.ui.FontFamily
import app.main.core.ui.widget.PlayerInlineLayoutListener
import app.main.core.ui.widget.queue.UserQueueView
import app.main.core.util.applyAutoSize
import app.main.core.util.getColorRes
import app.main.core.util.getDimen
import app.main.core.util.getDrawableRes
import app.main.core.util.getFirstName
import app.main.core.util.getFontTypeface
import app.main.core.util.getInfoButtonResource
import app.main.core.util.getLastName
import app.main.core.util.localized
import app.main.core.util.setImageRes
import com.synorio.norbevex.R
import com.synorio.norbevex.util.view.game.StrokedDotView

class PlayerInlineView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    /**
     * Resolved once at construction and reused below as margins and as fixed child sizes.
     */
    val marginSmall: Int = getDimen(R.dimen.common_2dp)
    val marginMedium: Int = getDimen(R.dimen.common_4dp)
    val dotSize: Int = getDimen(R.dimen.common_14dp)
    val iconSize: Int = getDimen(R.dimen.common_20dp)
    val avatarSize: Int = getDimen(R.dimen.common_40dp)

    val infoLayout: LinearLayout
    val infoTop: FrameLayout
    val infoButton: FrameLayout
    val avatarView: MachineInfoAvatarView
    val dotView: StrokedDotView
    val imgDownArrow: ImageView
    val nameView: AppCompatTextView
    val userList: UserQueueView

    init {
        // Stays invisible until the first show; hide only fades alpha to 0 and never sets
        // visibility back.
        visibility = View.INVISIBLE
        viewTreeObserver.addOnGlobalLayoutListener(PlayerInlineLayoutListener(this))
        // FrameLayout draws later children on top, so this plain background goes first, the purple
        // image inset by marginSmall comes next, and infoLayout sits above both.
        addView(View(context).apply {
            background = getDrawableRes(R.drawable.inline_watcher_background)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageRes(R.drawable.machine_purple_bg)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).also {
            it.topMargin = marginSmall
            it.bottomMargin = marginSmall
            it.marginStart = marginSmall
            // Copies the start margin so the inset is the same on both sides.
            it.marginEnd = it.marginStart
        })
        infoLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }.also {
            addView(
                it,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
        }
        infoTop = FrameLayout(context).also {
            infoLayout.addView(
                it,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            )
        }
        // Wraps its content and is centred inside infoTop; its children overlap as a FrameLayout,
        // with the dot at the top-end corner and the arrow at the bottom-start corner.
        infoButton = FrameLayout(context).also {
            infoTop.addView(
                it,
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    .also { params ->
                        params.topMargin = marginSmall
                        params.gravity = Gravity.CENTER_HORIZONTAL
                    }
            )
        }
        avatarView = MachineInfoAvatarView(context).also {
            infoButton.addView(
                it,
                LayoutParams(avatarSize, avatarSize)
                    .apply {
                        setMargins(marginSmall, marginSmall, marginSmall, marginSmall)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
            )
        }
        // Added after the avatar, so the dot is drawn over it.
        dotView = StrokedDotView(context).also {
            infoButton.addView(it, LayoutParams(dotSize, dotSize).apply {
                gravity = Gravity.TOP or Gravity.END
            })
        }
        imgDownArrow = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
        }.also {
            infoButton.addView(it, LayoutParams(iconSize, iconSize).apply {
                gravity = Gravity.START or Gravity.BOTTOM
            })
        }
        nameView = AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            setLines(1)
            maxLines = 1
            setTextColor(Color.WHITE)
            applyAutoSize(5, 40, 1, context.getFontTypeface(FontFamily.NEURON_EXTRA_BOLD))
        }.also {
            // Zero height with a weight means this row shares the height left after the
            // fixed-height infoTop and divider. With weights 0.12, 0.12 and 1, a remainder of
            // 124px gives 12px to the name, 12px to the label and 100px to the list.
            infoLayout.addView(it,
                LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    0)
                    .apply {
                        marginStart = marginMedium
                        marginEnd = marginStart
                        weight = 0.12f
                    }
            )
        }
        infoLayout.addView(ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageRes(R.drawable.machine_view_divider)
        }, LayoutParams(LayoutParams.MATCH_PARENT, marginMedium))
        infoLayout.addView(AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            setLines(1)
            maxLines = 1
            // The label text is resolved once here and is not updated later.
            text = "machine_up_next".localized()
            setTextColor(getColorRes(R.color.colorMachineBlue))
            applyAutoSize(5, 40, 1, context.getFontTypeface(FontFamily.NEURON_HEAVY))
        }, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0)
            .apply {
                marginStart = marginMedium
                marginEnd = marginStart
                weight = 0.12f
            }
        )
        userList = UserQueueView(context).also {
            infoLayout.addView(it,
                LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0)
                    .apply {
                        weight = 1f
                    }
            )
        }
    }

    /**
     * Builds the display name by joining the first and last name helpers with one space, and
     * starts the dot pulse.
     */
    private fun setPlayer(player: QueuePlayer) {
        avatarView.avatarUrl = player.avatarUrl
        nameView.text = "${player.name.getFirstName()} ${player.name.getLastName()}"
        dotView.startPulse()
    }

    fun hide() {
        // ViewPropertyAnimator starts on its own without start(). Moving the card by its full
        // width puts it just past its right edge.
        this.animate()
            .translationX(width.toFloat())
            .alpha(0f)
            .setDuration(300)

        // The pulse stops at once, not when the slide-out ends.
        dotView.stopPulse()
    }

    fun show(player: QueuePlayer) {
        // Visibility is set before animating so the slide-in can be seen; on the first show the
        // translation is already 0 and alpha is 1, so the card simply appears.
        visibility = View.VISIBLE

        setPlayer(player)
        // When infoType is null the arrow is cleared.
        player.infoType?.let {
            // The arrow image comes from the info type's button resource.
            imgDownArrow.setImageRes(it.getInfoButtonResource())
        } ?: imgDownArrow.setImageDrawable(null)

        this.animate()
            .translationX(0f)
            .alpha(1f)
            .setDuration(300)

        dotView.startPulse()
    }

    /**
     * The list is handed straight to the queue view.
     */
    fun setList(users: List<QueuePlayer>) {
        userList.setList(users)
    }
}
