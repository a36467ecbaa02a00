/*
 * Builds an onboarding screen in code. A background image is added to this view. A container
 * starts hidden and holds a pager of six tutorial pages, a close button, next and lets-go buttons
 * stacked at one spot, and a page indicator. The close button calls the callback given to
 * setClickListener. advance either moves one page forward while the next button is visible, or
 * calls that same callback. The callback must therefore be set before either of these runs.
 */
package com.synorio.norbevex.util.view

import adapters.OnboardingPagerAdapter
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.q_2
import androidx.viewpager.widget.ViewPager
import com.synorio.norbevex.R
import com.synorio.norbevex.model.firebase.info.TutorialInfoModel
import extensions.setImage
import helpers.applyColor
import helpers.loadBackground
import listeners.ImageLoadListener
import me.relex.circleindicator.CircleIndicator
import onboarding.BackgroundReadyListener
import onboarding.LetsGoTouchListener
import onboarding.NextTouchListener
import onboarding.PageChangeListener
import settings.Settings

class OnboardingView(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    companion object {
        private const val defaultPage = 0
    }

    /**
     * Must be assigned before tutorialModels is built, because getCharIndex reads it while the
     * last page's title is being colored.
     */
    private val title: String
    private val buttonSize: Int
    private val buttonHeight: Int
    private val tutorialModels: ArrayList<TutorialInfoModel>
    private val pageChangeListener = PageChangeListener(this)
    val container: FrameLayout
    val viewPager: ViewPager

    val closeImage: ImageButton
    val buttonNext: ImageView
    val buttonLetsGo: ImageView
    /**
     * lateinit: a close click, or advance while buttonNext is not visible, throws
     * UninitializedPropertyAccessException if setClickListener has not been called yet.
     */
    private lateinit var onClick: () -> Unit

    init {
        val bonus = Settings.gameBonusInitial.toString()
        buttonSize = q_2.dimensionPixels(R.dimen.common_38dp)
        buttonHeight = q_2.dimensionPixels(R.dimen.common_56dp)

        val padding = q_2.dimensionPixels(R.dimen.common_12dp)

        title = q_2.formattedText("onboarding_v2_title_4", bonus)

        // Six pages in order. The text keys skip 4 because title_4 is formatted with the bonus
        // into title, which becomes the sixth page's title and has no message.
        tutorialModels = arrayListOf(
                TutorialInfoModel(
                        SpannableString(q_2.text("onboarding_v2_title_1")),
                        SpannableString(q_2.text("onboarding_v2_message_1")),
                        null,
                        R.drawable.onboarding_welcome
                ),
                TutorialInfoModel(
                        SpannableString(q_2.text("onboarding_v2_title_2")),
                        SpannableString(q_2.text("onboarding_v2_message_2")),
                        null,
                        R.drawable.onboarding_catch_prizes
                ),
                TutorialInfoModel(
                        SpannableString(q_2.text("onboarding_v2_title_3")),
                        SpannableString(q_2.text("onboarding_v2_message_3")),
                        null,
                        R.drawable.onboarding_attention
                ),
                TutorialInfoModel(
                        SpannableString(q_2.text("onboarding_v2_title_5")),
                        SpannableString(q_2.text("onboarding_v2_message_5")),
                        null,
                        R.drawable.onboarding_machine
                ),
                TutorialInfoModel(
                        SpannableString(q_2.text("onboarding_v2_title_6")),
                        SpannableString(q_2.text("onboarding_v2_message_6")),
                        null,
                        R.drawable.onboarding_prize_image
                ),
                TutorialInfoModel(
                        SpannableString(title).apply {
                            // Colors only the bonus digits, from getCharIndex to that index plus
                            // the bonus text's length.
                            applyColor(
                                    color = q_2.color(R.color.colorOnboardingBonus),
                                    start = getCharIndex(),
                                    end = getCharIndex() + bonus.length
                            )
                        },
                        null,
                        null,
                        R.drawable.onboarding_bonus
                )
        )



        /*container background*/
        ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER
                // Inset by padding on all four sides, so the background does not run edge to edge.
                setMargins(padding, padding, padding, padding)
            }

            scaleType = ImageView.ScaleType.FIT_XY
            // The load listener is built around this OnboardingView rather than around the
            // ImageView being loaded.
            loadBackground(
                    drawable = R.drawable.onboarding_bg,
                    listener = ImageLoadListener(BackgroundReadyListener(this@OnboardingView)))
            // Added straight to this view as its first child, so any later child of this view is
            // drawn above it.
            addView(this)
        }

        /*hold pager*/
        container = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            )
            // Starts GONE, so the pager, buttons and indicator added to it stay unseen until this
            // visibility changes.
            visibility = View.GONE
        }

        /*pager*/
        viewPager = ViewPager(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                topMargin = q_2.dimensionPixels(R.dimen.common_24dp)
                // The large bottom margin keeps the pages above the buttons and indicator that sit
                // at the container's bottom.
                bottomMargin = q_2.dimensionPixels(R.dimen.common_150dp)
                leftMargin = q_2.dimensionPixels(R.dimen.common_30dp)
                // Copies leftMargin so the pager is inset equally on both sides.
                rightMargin = leftMargin
            }
            // Added to the container first, so the close button, the two buttons and the indicator
            // added after it are drawn on top.
            container.addView(this)
            adapter = OnboardingPagerAdapter(context,tutorialModels)
            addOnPageChangeListener(pageChangeListener)
        }


        /*close button*/
        closeImage = ImageButton(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                    buttonSize,
                    buttonSize
            ).apply {
                // END gravity alone places the button in the container's top end corner.
                gravity = Gravity.END
            }
            setImage(R.drawable.selector_button_x)
            setBackgroundColor(Color.TRANSPARENT)
            container.addView(this)
            // Reads the lateinit field at click time, so setClickListener may be called after
            // construction as long as it comes before the first click.
            setOnClickListener { onClick() }
        }

        /*buttonNext*/
        buttonNext = ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    buttonHeight
            ).apply {
                // Same size, margin and gravity as buttonLetsGo, so both occupy one spot and
                // visibility decides which one is seen.
                bottomMargin = q_2.dimensionPixels(R.dimen.common_80dp)
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
            scaleType = ImageView.ScaleType.FIT_XY
            adjustViewBounds = true
            setImage(R.drawable.onboarding_next)
            container.addView(this)
            setOnTouchListener(NextTouchListener(this, this@OnboardingView))
        }

        /*buttonLetsGo*/
        buttonLetsGo = ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    buttonHeight
            ).apply {
                bottomMargin = q_2.dimensionPixels(R.dimen.common_80dp)
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
            scaleType = ImageView.ScaleType.FIT_XY
            adjustViewBounds = true
            setImage(R.drawable.onboarding_letsgo)
            // Starts GONE while buttonNext starts visible. advance checks buttonNext's visibility
            // to choose between paging and the callback.
            visibility = View.GONE
            container.addView(this)
            setOnTouchListener(LetsGoTouchListener(this, this@OnboardingView))
        }

        /*progress indicator*/
        val indicatorSize = q_2.dimensionPixels(R.dimen.common_84dp)
        val indicatorHeight = q_2.dimensionPixels(R.dimen.common_24dp)
        (LayoutInflater.from(context).inflate(R.layout.circle_indicator_view, null, false) as CircleIndicator).apply {
            // Layout params are set in code because the indicator is inflated with a null parent,
            // which drops the root's XML layout params.
            layoutParams = FrameLayout.LayoutParams(
                    indicatorSize,
                    indicatorHeight
            ).apply {
                bottomMargin = q_2.dimensionPixels(R.dimen.common_32dp)
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
            // Bound after the pager's adapter was set, so the indicator is attached to a pager
            // that already has its six pages.
            setViewPager(this@OnboardingView.viewPager)
            // Added last, so it is drawn over the pager.
            container.addView(this)
        }
    }

    /**
     * Start of the bonus inside title: two characters past the first colon. A colon at index 10
     * gives 12, so a three-digit bonus is colored from 12 to 15. With no colon, indexOf gives -1
     * and the start is 1.
     */
    private fun getCharIndex() = title.indexOf(":") + 2

    /**
     * The branch depends only on buttonNext's visibility. ViewPager clamps a currentItem past the
     * end to the last page.
     */
    fun advance() {
        if (buttonNext.visibility == View.VISIBLE) {
            viewPager.currentItem = viewPager.currentItem + 1
        } else {
            onClick()
        }
    }

    fun setClickListener(listener: () -> Unit) {
        // Replaces any earlier callback. The stored callback is what the close button and advance
        // invoke.
        onClick = listener
    }
}
