/*
 * A tappable chat-box image sits over a card that expands and collapses with a circular reveal;
 * inside the card is a horizontal RecyclerView fed by the `ChatAdapter` passed to `setAdapter`.
 * Each tap calls `toggle`, which starts a reveal for the card, swaps the image to an appear or
 * disappear frame animation, and flips `expanded`. While a reveal runs, `animating` refuses every
 * touch to the view and its children. `runningAnimators` holds the live reveals so
 * `onDetachedFromWindow` can strip their listeners.
 */
package com.synorio.norbevex.saga.machine.ui.view.chat

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animators.SimpleAnimatorListener
import chatviews.AppearAnimationCallback
import chatviews.ChatAdapter
import chatviews.ChatBoxListener
import chatviews.DisappearAnimationCallback
import com.bumptech.glide.Glide
import com.synorio.norbevex.R
import com.synorio.norbevex.databinding.SagaCardViewBinding
import com.google.android.material.circularreveal.CircularRevealCompat
import com.google.android.material.circularreveal.CircularRevealFrameLayout
import lifecycles.currentScopeOrNull
import java.util.LinkedList
import kotlin.math.hypot

class SagaChatView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    companion object {
        /**
         * Zero marks `containerWidth` as not yet measured. `toggle` compares against the literal
         * 0, so the two must stay equal.
         */
        const val INITIAL_VALUE = 0
    }

    private val requestManager = Glide.with(this)

    private val chatBoxImage: ImageView
    private val cardContainer: CircularRevealFrameLayout
    private val messageList: RecyclerView
    /**
     * Reveal animators that have started and not yet ended; each one removes itself in
     * `onAnimationEnd`.
     */
    private val runningAnimators = LinkedList<Animator>()

    /**
     * True while the card is meant to be shown. It flips on every `toggle`, even when no frame
     * animation starts.
     */
    private var expanded = false
    private var animating = false
    private var containerWidth = INITIAL_VALUE
    /**
     * Centre and radius of the reveal, computed on the first expand and reused for every later
     * reveal.
     */
    private var centerX = 0f
    private var centerY = 0f
    private var revealRadius = 0f

    init {
        chatBoxImage = ImageView(context).also { imageView ->
            imageView.layoutParams = LayoutParams(MATCH_PARENT, MATCH_PARENT)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            // A tap here is the only touch that changes the card's state; it is dropped while a
            // reveal runs.
            imageView.setOnClickListener { toggle() }

            requestManager.load(R.drawable.chat_box00)
                .x(ChatBoxListener())
                .into(imageView)
        }
        addView(chatBoxImage)

        // With no parent at inflation, the layout attributes on the XML root are not applied, so
        // `addView` gives the card FrameLayout's default params. It starts invisible so the first
        // reveal opens from a hidden state.
        cardContainer = SagaCardViewBinding.inflate(LayoutInflater.from(context), null, false)
            .cardViewContainer
            .apply { visibility = INVISIBLE }
        addView(cardContainer)

        messageList = RecyclerView(context).also { list ->
            list.setBackgroundColor(context.getColor(android.R.color.transparent))
            list.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )

            // 8 dp of vertical padding only; items scroll sideways without horizontal padding.
            val padding = list.resources.getDimensionPixelSize(R.dimen.common_8dp)
            list.setPadding(0, padding, 0, padding)
        }
        // The list goes inside the card with id `cardView` in the inflated layout, not directly
        // into `cardContainer`.
        cardContainer.findViewById<CardView>(R.id.cardView).addView(messageList)
    }

    fun setAdapter(chatAdapter: ChatAdapter) {
        messageList.adapter = chatAdapter
    }

    /**
     * An expand grows from 0 to `revealRadius` over 400 ms, and a collapse shrinks back to 0 over
     * 220 ms, both around (`centerX`, `centerY`). The caller must start the animator and add it to
     * `runningAnimators`. If `revealRadius` is still 0, both directions animate from 0 to 0.
     */
    fun createRevealAnimator(isCollapse: Boolean): Animator {
        val startRadius = if (isCollapse) revealRadius else 0f
        val endRadius = if (isCollapse) 0f else revealRadius
        return CircularRevealCompat.createCircularReveal(cardContainer, centerX, centerY, startRadius, endRadius).apply {
            duration = if (isCollapse) 220L else 400L
            addListener(object : SimpleAnimatorListener(0) {
                override fun onAnimationStart(animation: Animator) {
                    // Setting the card visible at start matters for expands, since the card is
                    // invisible or gone before them.
                    cardContainer.visibility = View.VISIBLE
                    animating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Only a collapse hides the card, using GONE so it stops taking part in
                    // layout.
                    if (isCollapse) cardContainer.visibility = View.GONE
                    // `removeListener` resolves to the animator, so this listener detaches itself
                    // after one run.
                    removeListener(this)
                    runningAnimators.remove(animation)
                    animating = false
                }
            })
        }
    }

    fun toggle() {
        if (expanded) {
            val disappearAnimator = createRevealAnimator(true)
            disappearAnimator.start()
            runningAnimators.add(disappearAnimator)

            chatBoxImage.setImageResource(R.drawable.chat_disappear_animation)
            val lifecycleOwner = currentScopeOrNull
            if (lifecycleOwner != null) {
                val chatAnimation = chatBoxImage.drawable as AnimationDrawable
                lifecycleOwner.j(DisappearAnimationCallback(chatAnimation, false, view = this))
                chatAnimation.start()
            }
        } else {
            // Only on the first expand. `width` and `height` are the laid-out size, not the
            // measured one, so on an unlaid card they read 0; `containerWidth` then stays 0 and
            // this block runs again on the next expand.
            if (containerWidth == 0) {
                cardContainer.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
                containerWidth = cardContainer.width

                // The halves use integer division before conversion: a 301 × 200 card gives (150,
                // 100). Its radius, `hypot(150, 100)` ≈ 180.3, reaches the corners.
                centerX = (cardContainer.width / 2).toFloat()
                centerY = (cardContainer.height / 2).toFloat()
                revealRadius = hypot(centerX, centerY)
            }
            val appearAnimator = createRevealAnimator(false)
            appearAnimator.start()
            runningAnimators.add(appearAnimator)

            // The cast assumes the resource is a frame animation. Without a lifecycle owner, the
            // frame animation is not started and stays on its first frame.
            chatBoxImage.setImageResource(R.drawable.chat_appear_animation)
            val lifecycleOwner = currentScopeOrNull
            if (lifecycleOwner != null) {
                val chatAnimation = chatBoxImage.drawable as AnimationDrawable
                lifecycleOwner.j(AppearAnimationCallback(chatAnimation, false, view = this))
                chatAnimation.start()
            }
        }
        // Code calling `toggle` directly is not blocked by `animating`; only touches are.
        expanded = !expanded
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false refuses the whole gesture, including taps on `chatBoxImage`.
        return if (animating) false
        else super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the listeners are removed; the animators themselves are not cancelled. The list is
        // cleared and touches are accepted again.
        for (animator in runningAnimators) {
            // With its end listener gone, a collapse still running at detach will not set the card
            // to GONE.
            animator.removeAllListeners()
        }
        runningAnimators.clear()
        animating = false
    }
}
