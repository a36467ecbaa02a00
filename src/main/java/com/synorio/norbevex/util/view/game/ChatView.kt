/*
 * Shows a tappable chat-box image that opens or closes a card holding a horizontal list, using a
 * circular reveal animation. The constructor builds the background image, the inflated reveal
 * container with its card, and the list inside that card. Each tap on the background calls toggle,
 * which starts the matching animator and flips the expanded flag. The animator listeners set and
 * clear the shared animating flag, and dispatchTouchEvent reads it to drop touches while an
 * animation runs. The reveal centre and radius are computed on the first expansion and reused for
 * every later open and close.
 */
package com.synorio.norbevex.util.view.game

import android.animation.Animator
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.q_2
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.animation.AnimatorListenerAdapter
import app.garteria.ImageLoader
import app.rx.util.subscribeSafely
import app.ui.util.GrayscaleFilters
import app.ui.util.GrayscaleFilters.clearFilter
import app.views.BaseView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit
import ui.emoji.EmojiAdapter
import com.synorio.norbevex.R
import com.google.android.material.circularreveal.CircularRevealCompat
import com.google.android.material.circularreveal.CircularRevealFrameLayout
import androidx.viewbinding.ViewBindings as ViewLookup
import java.util.LinkedList
import kotlin.math.hypot

class ChatView(context: Context, attrs: AttributeSet?) : BaseView(context, attrs, 0) {

    companion object {
        /**
         * Marker value for revealWidth meaning the reveal geometry has not been computed yet.
         */
        private const val NONE = 0
    }

    private var expanded: Boolean = false
    /**
     * True between an animator's start and end callbacks; while it is set, dispatchTouchEvent
     * swallows every touch.
     */
    private var animating: Boolean = false

    private var revealWidth: Int = NONE
    private var centerX: Float = 0f
    private var centerY: Float = 0f
    private var revealRadius: Float = 0f

    /**
     * Started animators are kept so stop can cancel them and detaching can strip their listeners;
     * finished ones are dropped at the start of each toggle.
     */
    private val animators = LinkedList<Animator>()

    private val backgroundView: ImageView
    private val cardContainer: CircularRevealFrameLayout
    private val recyclerView: RecyclerView

    init {
        backgroundView = ImageView(context)
        backgroundView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        backgroundView.scaleType = ImageView.ScaleType.FIT_XY
        ImageLoader.loadDrawable(R.drawable.chat_box00, backgroundView)
        backgroundView.setOnClickListener {
            toggle()
        }
        addView(backgroundView)

        val cardViewRoot = LayoutInflater.from(context).inflate(
            R.layout.card_view,
            null,
            false
        )
        // The inflated root must contain the cardView child; without it, construction fails at
        // once with a NullPointerException naming the resource.
        if (ViewLookup.findChildViewById<CardView>(cardViewRoot, R.id.cardView) == null) {
            val resourceName = cardViewRoot.resources.getResourceName(R.id.cardView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The layout root itself must be a CircularRevealFrameLayout because the reveal animator
        // targets it; it stays invisible until the first animation starts.
        cardContainer = cardViewRoot as CircularRevealFrameLayout
        cardContainer.visibility = View.INVISIBLE
        addView(cardContainer)

        recyclerView = RecyclerView(context, null)

        recyclerView.setBackgroundColor(q_2.color(android.R.color.transparent))
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        cardContainer.findViewById<CardView>(R.id.cardView)!!.addView(recyclerView)
    }

    /**
     * With isShow true, the clip radius shrinks from revealRadius to 0 over 220 ms and the card
     * ends GONE; with false, it grows from 0 to revealRadius over 400 ms and the card stays
     * VISIBLE.
     */
    private fun createRevealAnimator(isShow: Boolean): Animator =
        CircularRevealCompat.createCircularReveal(
            cardContainer,
            centerX,
            centerY,
            if (isShow) revealRadius else 0f,
            if (!isShow) revealRadius else 0f
        ).apply {
            duration = if (isShow) 220L else 400L

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    cardContainer.visibility = View.VISIBLE
                    animating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (isShow) {
                        cardContainer.visibility = View.GONE
                    }
                    removeListener(this)
                    // Clearing the flag here lets touches through again once either direction
                    // finishes.
                    animating = false
                }
            })
        }

    fun toggle() {
        animators.removeAll { !it.isRunning }
        if (expanded) {
            // When expanded, play the shrinking reveal and redraw the background image 30 ms
            // later.
            createRevealAnimator(true)
                .let { animator ->
                    animator.start()
                    animators.add(animator)
                }

            Completable.timer(30L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeSafely {
                    backgroundView.invalidate()
                }
                .let { disposableBag.add(it) }
        } else {
            // Reveal geometry is taken from the card container on the first expansion
            if (revealWidth == NONE)  {
                // The geometry uses the laid-out width and height, so if the width is still 0,
                // revealWidth stays NONE and everything is computed again on the next expansion.
                // For example, a 300 x 100 card gives a centre of (150, 50) and a radius of
                // hypot(150, 50) ≈ 158.1, the distance to a corner, so the full circle covers the
                // whole card.
                cardContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                revealWidth = cardContainer.width
                centerX = (cardContainer.width / 2).toFloat()
                centerY = (cardContainer.height / 2).toFloat()
                revealRadius = hypot(centerX.toDouble(), centerY.toDouble()).toFloat()
            }

            createRevealAnimator(false)
                .let { animator ->
                    animator.start()
                    animators.add(animator)
                }

            // Each update re-lays out the list after a 20 ms delay, on the main thread.
            Completable.timer(20L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeSafely {
                    recyclerView.requestLayout()
                }
                .let { disposableBag.add(it) }
        }

        // The flag flips as soon as the animation starts, so expanded holds the target state
        // rather than what is currently on screen.
        expanded = !expanded
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning false while animating or disabled drops the whole gesture, so neither the
        // background click nor the list scroll fires.
        if (!animating && isEnabled) {
            return super.dispatchTouchEvent(ev)
        }

        return false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Finished animators are pruned on the next toggle. Here only their listeners are dropped,
        // so no end callback touches a detached view.
        animators.forEach {
            it.removeAllListeners()
        }
        // Reset so that a view re-attached mid-animation does not keep blocking touches; with the
        // listeners gone, a collapse interrupted here never sets the card to GONE.
        animating = false
    }

    /** Ends the running reveal and the pending delayed redraws. */
    fun stop() {
        // cancel also delivers onAnimationEnd to any listener still attached, which clears
        // animating and, for a collapse, hides the card.
        animators.forEach { it.cancel() }
        disposableBag.clear()
    }

    /** Where the emoji card sits in the chat box: at its left edge or in its centre. */
    enum class Alignment { LEFT, CENTER }

    var alignment: Alignment = Alignment.CENTER
        set(value) {
            field = value
            // If the card is absent, the new value is stored but not applied.
            val card = cardContainer.findViewById<CardView>(R.id.cardView) ?: return
            (card.layoutParams as? FrameLayout.LayoutParams)?.let {
                it.gravity = if (value == Alignment.LEFT) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.CENTER
                // Reassigning the params makes the card lay itself out again with the new gravity.
                card.layoutParams = it
            }
        }

    fun setAdapter(chatAdapter: EmojiAdapter) {
        recyclerView.adapter = chatAdapter
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        if (enabled) {
            backgroundView.clearFilter()
        } else {
            // When disabled, only the background image is drawn through the grayscale matrix; the
            // card and list keep their colours.
            backgroundView.setColorFilter(ColorMatrixColorFilter(ColorMatrix(GrayscaleFilters.grayscaleMatrix)))
        }
    }
}
